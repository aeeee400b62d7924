/*
 * Binds PayResultPopup's single button. bind finds it by id, stores it in mBut and attaches a
 * debounced listener that calls onViewClicked, and unbind nulls mBut.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class PayResultPopup$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.dialog.PayResultPopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so an error for a missing id covers
        // both uses.
        view = finder.findRequiredView(source, R.id.but, "field 'mBut' and method 'onViewClicked'");
        target.mBut = finder.castView(view, R.id.but, "field 'mBut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mBut = null;
    }
}
