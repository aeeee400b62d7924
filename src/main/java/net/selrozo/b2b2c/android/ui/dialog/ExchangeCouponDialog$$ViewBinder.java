/*
 * Binds the exchange coupon dialog's code field and its two buttons. Taps on both buttons go to
 * the same onClick(View), which tells them apart by view id. unbind clears all three fields.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class ExchangeCouponDialog$$ViewBinder<T extends ExchangeCouponDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        // The cancel id comes from com.videolibrary.R, so onClick must compare against that same
        // id.
        view = finder.findRequiredView(source, com.videolibrary.R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = finder.castView(view, com.videolibrary.R.id.tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        // Debouncing stops a quick second tap on confirm from sending a second exchange request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etCode = null;
        target.tvCancel = null;
        target.tvConfirm = null;
    }
}
