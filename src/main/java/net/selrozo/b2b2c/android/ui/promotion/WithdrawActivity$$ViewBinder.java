/*
 * Binds the withdraw screen's views to fields of a WithdrawActivity after the base binder has run.
 * Each required view is looked up by id and cast to the field's type. Four of the views also get a
 * debouncing click listener that forwards the click to the activity's single onClick method, which
 * switches on the view id. unbind clears the same view fields again.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base class binds its own views first, so subclass fields are set on top of an
        // already bound parent.
        super.bind(finder, target, source);
        target.mAccountType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.withdraw_accountType, "field 'mAccountType'"), R.id.withdraw_accountType, "field 'mAccountType'");
        target.mCommission = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.withdraw_commission, "field 'mCommission'"), R.id.withdraw_commission, "field 'mCommission'");
        target.inputCommissionEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.withdraw_et, "field 'inputCommissionEt'"), R.id.withdraw_et, "field 'inputCommissionEt'");
        // This view fills a field and also takes a click, so it is kept in a local variable and
        // reused for the listener. That local is then reassigned for the next clickable view.
        View view = (View) finder.findRequiredView(source, R.id.withdraw_withdraw, "field 'withdrawTv' and method 'onClick'");
        target.withdrawTv = (TextView) finder.castView(view, R.id.withdraw_withdraw, "field 'withdrawTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.withdrawTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.withdraw_tips, "field 'withdrawTips'"), R.id.withdraw_tips, "field 'withdrawTips'");
        view = (View) finder.findRequiredView(source, R.id.withdraw_setting, "field 'withdrawSetting' and method 'onClick'");
        target.withdrawSetting = (TextView) finder.castView(view, R.id.withdraw_setting, "field 'withdrawSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.withdraw_all, "field 'withdrawAll' and method 'onClick'");
        target.withdrawAll = (TextView) finder.castView(view, R.id.withdraw_all, "field 'withdrawAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.withdrawRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.withdraw_rate, "field 'withdrawRate'"), R.id.withdraw_rate, "field 'withdrawRate'");
        // The account-type background is bound only for clicks and has no field, so unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.withdraw_accountType_bg, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are nulled here; the click listeners stay on the views.
        // WithdrawActivity's account-info callback checks mAccountType for null to notice that
        // unbinding has already happened.
        super.unbind(target);
        target.mAccountType = null;
        target.mCommission = null;
        target.inputCommissionEt = null;
        target.withdrawTv = null;
        target.withdrawTips = null;
        target.withdrawSetting = null;
        target.withdrawAll = null;
        target.withdrawRate = null;
    }
}
