/*
 * Binds a ChartsActivity to its layout through ButterKnife. The parent binder runs first, then the
 * tab strip and the pager are looked up by id into the activity's fields. The back and rule views
 * get click listeners that call the activity's onClick. unbind runs the parent's unbind first,
 * then clears the two view fields.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class ChartsActivity$$ViewBinder<T extends ChartsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails the bind when the id is not in the layout, so a missing
        // charts_tab or charts_vp stops the bind here instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.charts_tab, "field 'mTab'");
        target.mTab = (SlidingTabLayout) finder.castView(view, R.id.charts_tab, "field 'mTab'");
        view = finder.findRequiredView(source, R.id.charts_vp, "field 'mVp'");
        target.mVp = (ViewPager) finder.castView(view, R.id.charts_vp, "field 'mVp'");
        view = finder.findRequiredView(source, R.id.repo_back, "method 'onClick'");
        // Both listeners forward to the same onClick, which tells the two views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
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
        // Only the view fields are cleared; the click listeners stay on their views.
        target.mTab = null;
        target.mVp = null;
    }
}
