/*
 * Connects the invitation-code entry dialog's layout to its code field and routes its confirm,
 * get-code and close views to the same onClick. bind stores only the edit text; the three buttons
 * are looked up just to attach debounced listeners. unbind clears mEtCode alone.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class BindDistributorDialog$$ViewBinder<T extends BindDistributorDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mEtCode = (EditText) finder.castView(finder.findRequiredView(source, R.id.bind_distributor_et, "field 'mEtCode'"), R.id.bind_distributor_et, "field 'mEtCode'");
        view = finder.findRequiredView(source, R.id.bind_distributor_confirm, "method 'onClick'");
        // Each button gets its own listener instance, and onClick decides what to do from the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bind_distributor_get, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bind_distributor_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The buttons keep their listeners after unbinding; only the field becomes null, which
        // confirm's success callback checks.
        target.mEtCode = null;
    }
}
