/*
 * Wires a PayRedPacketDialog to its views. bind looks up three views by id and stores them in the
 * dialog's package-visible fields. It then attaches debounced click listeners to the background
 * and close views, and both listeners forward to the dialog's onClick. unbind clears only the
 * three view fields, so the listeners stay attached to the views.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class PayRedPacketDialog$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.dialog.PayRedPacketDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // dialog's content view, so every id used here must exist in that layout.
        view = finder.findRequiredView(source, R.id.pay_rp_num, "field 'mNumTv'");
        target.mNumTv = finder.castView(view, R.id.pay_rp_num, "field 'mNumTv'");
        view = finder.findRequiredView(source, R.id.pay_rp_img, "field 'mImgBg'");
        target.mImgBg = finder.castView(view, R.id.pay_rp_img, "field 'mImgBg'");
        view = finder.findRequiredView(source, R.id.pay_rp_type, "field 'mTypeTv'");
        target.mTypeTv = finder.castView(view, R.id.pay_rp_type, "field 'mTypeTv'");
        view = finder.findRequiredView(source, R.id.pay_rp_bg, "method 'onClick'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap starts
        // only one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_rp_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mNumTv = null;
        target.mImgBg = null;
        target.mTypeTv = null;
    }
}
