/*
 * Binds the send dialog's title, text, cancel, confirm and bottom views to the dialog's fields.
 * Taps on cancel and confirm go through debounced listeners to the dialog's onClick. The title and
 * cancel ids come from a different R class than the others. unbind nulls the five fields, and
 * SendDialog calls it from dismiss, so after that the fields hold no views.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

public class SendDialog$$ViewBinder<T extends SendDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_text_one, "field 'tvTextOne'");
        target.tvTextOne = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_text_one, "field 'tvTextOne'");
        // Cancel and confirm share one listener target, and onClick tells them apart by view id.
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_confirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // castView casts to the field's declared type, which is a LinearLayout in SendDialog.
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottom = finder.castView(view, com.daltano.android.b2b2c.R.id.rl_bottom, "field 'rlBottom'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvTextOne = null;
        target.tvCancel = null;
        target.tvConfirm = null;
        target.rlBottom = null;
    }
}
