/*
 * Finds the close view in a GetGiftSuccessDialog's layout and routes its taps to the dialog's
 * onClick. The listener is a debouncing one, so a burst of taps is handled as one. unbind has
 * nothing to clear because no view is stored in a field.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class GetGiftSuccessDialog$$ViewBinder<T extends GetGiftSuccessDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.get_gift_success_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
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
