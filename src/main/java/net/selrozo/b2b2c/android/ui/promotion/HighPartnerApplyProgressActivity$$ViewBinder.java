/*
 * Links HighPartnerApplyProgressActivity to its layout by hooking its one call button to
 * target.onClick through a debouncing listener. No fields are bound, so unbind has nothing of its
 * own to clear.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class HighPartnerApplyProgressActivity$$ViewBinder<T extends HighPartnerApplyProgressActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Throws if the layout lacks this id; the quoted text only labels that error.
        view = finder.findRequiredView(source, R.id.high_partner_apply_progress_call, "method 'onClick'");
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
    }
}
