/*
 * Binds the four views of the account-settings screen into the activity's fields by id, after the
 * superclass has made its own bindings. unbind releases the superclass bindings and then all four
 * fields. No click listeners are attached here.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class SettingAccountActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.promotion.SettingAccountActivity>
        extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.setting_account_alipay_num, "field 'mAlipayNum'");
        target.mAlipayNum = finder.castView(view, R.id.setting_account_alipay_num, "field 'mAlipayNum'");
        view = finder.findRequiredView(source, R.id.setting_account_bank_num, "field 'mBankNum'");
        target.mBankNum = finder.castView(view, R.id.setting_account_bank_num, "field 'mBankNum'");
        view = finder.findRequiredView(source, R.id.setting_account_wechat_num, "field 'mWxNum'");
        target.mWxNum = finder.castView(view, R.id.setting_account_wechat_num, "field 'mWxNum'");
        // This is the WeChat row's container, whose visibility the activity toggles depending on
        // whether a WeChat name is bound.
        view = finder.findRequiredView(source, R.id.setting_account_wechat, "field 'mWxBg'");
        target.mWxBg = finder.castView(view, R.id.setting_account_wechat, "field 'mWxBg'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mAlipayNum = null;
        target.mBankNum = null;
        target.mWxNum = null;
        target.mWxBg = null;
    }
}
