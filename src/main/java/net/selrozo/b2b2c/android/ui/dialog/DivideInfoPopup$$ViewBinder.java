/*
 * Binds the detail popup's close icon, list, container, title and empty-state image to their
 * fields. Only the close icon gets a click handler, a debounced call to the no-argument
 * onViewClicked.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

public class DivideInfoPopup$$ViewBinder<T extends DivideInfoPopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'mIvClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Each lookup here is required, so a layout without any one of these ids makes bind throw
        // before the remaining fields are set.
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.recycler_view, "field 'mRecyclerView'"), com.daltano.android.b2b2c.R.id.recycler_view, "field 'mRecyclerView'");
        target.mLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.ll, "field 'mLl'"), com.daltano.android.b2b2c.R.id.ll, "field 'mLl'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mRlNoData = (ImageView) finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.specialty_mine_empty, "field 'mRlNoData'"), com.daltano.android.b2b2c.R.id.specialty_mine_empty, "field 'mRlNoData'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the popup drop its view references. Its initView then returns
        // early because mTvTitle is null.
        target.mIvClose = null;
        target.mRecyclerView = null;
        target.mLl = null;
        target.mTvTitle = null;
        target.mRlNoData = null;
    }
}
