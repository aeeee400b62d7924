/*
 * Binds NewStarterActivity's views after first letting the base activity's binder bind its own
 * fields. The VIP background image is both stored and made clickable, while the share view is only
 * made clickable. Both clicks go through debouncing listeners to the target's onClick, which
 * switches on view id. unbind clears the base fields through super, then nulls the three fields
 * bound here.
 */
package net.selrozo.b2b2c.android.ui.good;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class NewStarterActivity$$ViewBinder<T extends NewStarterActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // This lookup is required: a layout without this id fails binding with an error that names
        // mVipBg.
        view = finder.findRequiredView(source, R.id.new_starter_vip_bg, "field 'mVipBg' and method 'onClick'");
        target.mVipBg = finder.<ImageView>castView(view, R.id.new_starter_vip_bg, "field 'mVipBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.new_starter_now_rv, "field 'mNowRv'");
        target.mNowRv = finder.<RecyclerView>castView(view, R.id.new_starter_now_rv, "field 'mNowRv'");
        view = finder.findRequiredView(source, R.id.new_starter_history_rv, "field 'mHistoryRv'");
        target.mHistoryRv = finder.<RecyclerView>castView(view, R.id.new_starter_history_rv, "field 'mHistoryRv'");
        // Share is never stored, so unbind has no field to clear for it.
        view = finder.findRequiredView(source, R.id.new_starter_share, "method 'onClick'");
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
        target.mVipBg = null;
        target.mNowRv = null;
        target.mHistoryRv = null;
    }
}
