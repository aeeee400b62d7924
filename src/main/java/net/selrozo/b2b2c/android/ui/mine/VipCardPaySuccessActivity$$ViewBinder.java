/*
 * Connects VipCardPaySuccessActivity's layout: the see view and mBack each get a debounced click
 * listener that calls rechargeClick, so either tap closes the screen. No views are kept in fields,
 * so unbind only does the base class's work.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class VipCardPaySuccessActivity$$ViewBinder<T extends VipCardPaySuccessActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with a message naming the method if the layout lacks this id.
        view = (View) finder.findRequiredView(source, R.id.see, "method 'rechargeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rechargeClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mBack, "method 'rechargeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rechargeClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
