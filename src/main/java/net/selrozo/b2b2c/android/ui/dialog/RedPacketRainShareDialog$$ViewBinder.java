/*
 * Binds RedPacketRainShareDialog's amount text view and hooks both the close and the buy button to
 * its single onClick through debounced listeners. The buttons are looked up only for their
 * listeners and get no fields, so unbind has just the amount view to clear.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class RedPacketRainShareDialog$$ViewBinder<T extends RedPacketRainShareDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mAmountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.share_rain_amount, "field 'mAmountTv'"), R.id.share_rain_amount, "field 'mAmountTv'");
        View view;
        // A required lookup, so a layout without the close id fails binding instead of leaving the
        // button unwired.
        view = (View) finder.findRequiredView(source, R.id.share_rain_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.share_rain_buy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mAmountTv = null;
    }
}
