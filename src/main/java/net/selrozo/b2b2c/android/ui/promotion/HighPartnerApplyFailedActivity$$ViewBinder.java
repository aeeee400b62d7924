/*
 * Connects HighPartnerApplyFailedActivity to its layout. bind stores the reason text view in
 * mFailedReason and sends clicks from both buttons to target.onClick, which tells them apart by
 * view id. unbind clears the field.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class HighPartnerApplyFailedActivity$$ViewBinder<T extends HighPartnerApplyFailedActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted label names
        // the member in that error.
        view = finder.findRequiredView(source, R.id.high_partner_apply_failed_reason, "field 'mFailedReason'");
        target.mFailedReason = finder.castView(view, R.id.high_partner_apply_failed_reason, "field 'mFailedReason'");
        view = finder.findRequiredView(source, R.id.high_partner_apply_failed_call, "method 'onClick'");
        // The debouncing listener drops further clicks until the next frame, so a quick double tap
        // acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.high_partner_apply_failed_again, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mFailedReason = null;
    }
}
