/*
 * Wires the payment-password screen's views and clicks after its layout is inflated. bind first
 * lets the superclass bind its own views, then looks up each required view by id, casts it into
 * the activity's field, and attaches click listeners that forward to the activity's onClick and
 * btnBack. unbind clears the superclass bindings and the three fields.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class SetPayPwdActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.promotion.SetPayPwdActivity>
        extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
        target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
        view = finder.findRequiredView(source, R.id.secondaryPwd, "field 'secondaryPwd'");
        target.secondaryPwd = finder.castView(view, R.id.secondaryPwd, "field 'secondaryPwd'");
        // This one view both fills the submit field and gets the click listener, so the lookup
        // message names both the field and the method.
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = finder.castView(view, R.id.submit, "field 'submit'");
        // The debouncing wrapper filters rapid repeat taps before it calls onClick on the
        // activity.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The back button is never stored in a field, so only its click is wired and unbind has
        // nothing of it to clear.
        view = finder.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.btnBack(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.pwd = null;
        target.secondaryPwd = null;
        target.submit = null;

    }
}
