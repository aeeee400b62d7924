/*
 * Connects the fragment's six view fields to views in the inflated layout. bind looks each one up
 * by id and casts it to the field's type, and unbind clears the same fields.
 */
package net.selrozo.b2b2c.android.ui.live;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.daltano.android.b2b2c.R;

public class HnMoneyManagementFrag$$ViewBinder<T extends HnMoneyManagementFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, and the quoted field
        // description goes into that error. Each id is looked up and then cast before the field is
        // assigned.
        view = finder.findRequiredView(source, R.id.mRlPer, "field 'mRlPer'");
        target.mRlPer = finder.castView(view, R.id.mRlPer, "field 'mRlPer'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        // The pull-to-refresh frame and the loading layout come from com.videolibrary.R ids, not
        // from the app's R.
        view = finder.findRequiredView(source, com.videolibrary.R.id.ptr_refresh, "field 'mPtr'");
        target.mPtr = finder.castView(view, com.videolibrary.R.id.ptr_refresh, "field 'mPtr'");
        view = finder.findRequiredView(source, com.videolibrary.R.id.loading, "field 'mLoading'");
        target.mLoading = finder.castView(view, com.videolibrary.R.id.loading, "field 'mLoading'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
        target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    }

    @Override
    public void unbind(T target) {
        // Drops the fragment's references to the views bound above, so no field keeps pointing at
        // a layout that is no longer shown.
        target.mRlPer = null;
        target.mRecyclerView = null;
        target.mPtr = null;
        target.mLoading = null;
        target.tvType = null;
        target.tvTotal = null;
    }
}
