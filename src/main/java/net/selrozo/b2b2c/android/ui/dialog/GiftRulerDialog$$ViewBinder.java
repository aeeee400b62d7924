/*
 * Finds the close image, the tip text and the send-gift text in a GiftRulerDialog's layout and
 * stores each in its matching field. Taps on all three go to the dialog's onClick, which branches
 * on view id. Each listener is a debouncing one, so a quick double tap is handled once. unbind
 * nulls the three fields, so the dialog must not read them after it is unbound.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

public class GiftRulerDialog$$ViewBinder<T extends GiftRulerDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The tip view works as a toggle: the dialog flips its selected state on each tap.
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_tip, "field 'tvTip' and method 'onClick'");
        target.tvTip = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_tip, "field 'tvTip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.go_send_gift, "field 'goSendGift' and method 'onClick'");
        target.goSendGift = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.go_send_gift, "field 'goSendGift'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivClose = null;
        target.tvTip = null;
        target.goSendGift = null;
    }
}
