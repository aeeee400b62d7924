/*
 * Connects the order screen's layout to PromotionOrderActivity: it stores the tab strip and the
 * pager in mTab and mVp, and sends clicks on the back and calendar views to the activity's
 * onClick. unbind clears the two view fields again. The parent binder runs first in both bind and
 * unbind.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class PromotionOrderActivity$$ViewBinder<T extends PromotionOrderActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error naming the field when the layout has no view with
        // this id, so a layout mismatch shows up at bind time instead of as a later null.
        view = finder.findRequiredView(source, R.id.promotion_order_tab, "field 'mTab'");
        target.mTab = finder.castView(view, R.id.promotion_order_tab, "field 'mTab'");
        view = finder.findRequiredView(source, R.id.promotion_order_vp, "field 'mVp'");
        target.mVp = finder.castView(view, R.id.promotion_order_vp, "field 'mVp'");
        view = finder.findRequiredView(source, R.id.repo_back, "method 'onClick'");
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_calendar, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the two view fields are cleared; the click listeners stay on their views.
        target.mTab = null;
        target.mVp = null;
    }
}
