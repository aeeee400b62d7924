/*
 * Shows which payout accounts are bound, reading the cached account info from the application
 * object. Alipay and bank numbers are masked through StringUtils.accountEncryption, the WeChat
 * entry shows its name, and any unbound entry shows a placeholder. Tapping Alipay or bank posts a
 * sticky EventBus string naming the account type, then opens BindAccountActivity. setAccountInfo
 * runs in onCreate and again in every onResume, so the display refreshes on return from binding.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.SaveAccountBean;
import net.selrozo.b2b2c.android.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置账户详细信息
 */
public class SettingAccountActivity extends BaseActivity {
    /**
     * These fields are package-private so the generated binder can fill them.
     */
    TextView mAlipayNum;

    TextView mBankNum;

    TextView mWxNum;

    RelativeLayout mWxBg;


    @Override
    protected void setView() {
        setContentView(R.layout.activity_setting_account);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("账户设置");
        setAccountInfo();
    }

    private void setAccountInfo() {

        // The bean may be null; each value then falls back to "", which the checks below treat as
        // unbound.
        SaveAccountBean bean = application.getAccountInfo();
        String alipayNum = bean == null ? "" : bean.alipayNum;
        String bankNum = bean == null ? "" : bean.bankAccountNum;
        String wxNum = bean == null ? "" : bean.wxAccountName;
        // An empty number shows the placeholder "未绑定"; any other number is masked according to its
        // account type.
        mAlipayNum.setText(TextUtils.isEmpty(alipayNum) ? "未绑定" : StringUtils.accountEncryption("alipay", alipayNum));
        mBankNum.setText(TextUtils.isEmpty(bankNum) ? "未绑定" : StringUtils.accountEncryption("bank", bankNum));
        mWxNum.setText(TextUtils.isEmpty(wxNum) ? "未绑定" : wxNum);
        // The WeChat row is hidden when no name is bound, while the Alipay and bank rows stay
        // visible with the placeholder.
        mWxBg.setVisibility(TextUtils.isEmpty(wxNum) ? View.GONE : View.VISIBLE);
    }

    public void alipay(View view) {
        // The event is sticky so that a subscriber registered in the new activity after it starts
        // still receives the account type.
        EventBus.getDefault().postSticky("alipay");
        startActivity(new Intent(this, BindAccountActivity.class));
    }

    public void bank(View view) {
        EventBus.getDefault().postSticky("bank");
        startActivity(new Intent(this, BindAccountActivity.class));
    }

    public void wechat(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch this runs twice, in onCreate and then here, so the display is rebuilt
        // after returning from another screen.
        setAccountInfo();
    }
}
