/*
 * Butter Knife view binder for the partner application screen. After the base binder runs, it
 * looks up required views in source and stores three of them in the target's fields. Clicks on the
 * switch, submit and agreement views all go to the target's single onClick, which tells them apart
 * by view id. unbind clears the same three fields after the base unbind. findRequiredView throws
 * if a view is not in the layout.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;

public class AuthenticationFreeActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.promotion.AuthenticationFreeActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The inherited views are bound by the base binder before this class's own views.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tvSwitch, "field 'tvSwitch' and method 'onClick'");
        target.tvSwitch = finder.castView(view, com.daltano.android.b2b2c.R.id.tvSwitch, "field 'tvSwitch'");
        // The listener is debounced, so rapid repeat taps collapse into one onClick call.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = finder.castView(view, com.daltano.android.b2b2c.R.id.submit, "field 'submit'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.auth_free_warning, "field 'warning'");
        target.warning = finder.castView(view, com.daltano.android.b2b2c.R.id.auth_free_warning, "field 'warning'");
        // tvAgreement only gets a click listener and no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tvAgreement, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // The binding in getMemberDetail checks tvSwitch for null, so a network reply that arrives
        // after unbind is ignored.
        target.tvSwitch = null;
        target.submit = null;
        target.warning = null;
    }
}
