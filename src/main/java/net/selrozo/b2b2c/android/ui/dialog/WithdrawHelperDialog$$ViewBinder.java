/*
 * Attaches debounced click listeners to the close, acknowledge and copy views of
 * WithdrawHelperDialog. All three call its single onClick, which tells them apart by id. No views
 * are kept as fields, so unbind has nothing to clear.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class WithdrawHelperDialog$$ViewBinder<T extends WithdrawHelperDialog> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails the bind if any of the three ids is missing from the dialog layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.helper_close, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.helper_know, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.helper_copy, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
