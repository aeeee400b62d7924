/*
 * Connects the order list layout to PromotionOrderFragment: four status radio buttons, the
 * empty-state layout, the RecyclerView and the refresh container. Each view is required, so
 * binding fails if any id is missing. unbind sets all seven fields back to null.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PromotionOrderFragment$$ViewBinder<T extends PromotionOrderFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.one, "field 'mRbOne'");
        target.mRbOne = finder.castView(view, R.id.one, "field 'mRbOne'");
        view = finder.findRequiredView(source, R.id.two, "field 'mRbTwo'");
        target.mRbTwo = finder.castView(view, R.id.two, "field 'mRbTwo'");
        view = finder.findRequiredView(source, R.id.three, "field 'mRbThree'");
        target.mRbThree = finder.castView(view, R.id.three, "field 'mRbThree'");
        view = finder.findRequiredView(source, R.id.four, "field 'mRbFour'");
        target.mRbFour = finder.castView(view, R.id.four, "field 'mRbFour'");
        view = finder.findRequiredView(source, R.id.tvEmpty, "field 'mTvEmpty'");
        target.mTvEmpty = finder.castView(view, R.id.tvEmpty, "field 'mTvEmpty'");
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
        // The refresh container's id comes from the com.hn.library resource class, not the app's
        // own R.
        view = finder.findRequiredView(source, com.hn.library.R.id.refresh, "field 'mRefreshView'");
        target.mRefreshView = finder.castView(view, com.hn.library.R.id.refresh, "field 'mRefreshView'");
    }

    @Override
    public void unbind(T target) {

        // After these assignments, code that keeps the fragment can see null views.
        // PromotionOrderActivity checks mRbOne for null for this reason.
        target.mRbOne = null;
        target.mRbTwo = null;
        target.mRbThree = null;
        target.mRbFour = null;
        target.mTvEmpty = null;
        target.mRv = null;
        target.mRefreshView = null;
    }
}
