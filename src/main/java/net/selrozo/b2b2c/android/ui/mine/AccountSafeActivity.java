/*
 * Shows the account-and-security menu. Each time the screen resumes, it fetches the member's
 * details with the session token, keeps them in mInfo, and hides the edit-phone row for
 * distributors. A click on one of the four rows wired by the generated binder opens either the
 * mobile-bind screen or the login-bind screen. The mobile-bind screen receives the member's mobile
 * fields, plus an operation flag for the two password rows.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.MembenDetailsInfo;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class AccountSafeActivity extends BaseActivity {

    RelativeLayout mEditPhoneBg;

    /**
     * Null until the first detail request answers, and onClick ignores every click until then.
     */
    private MembenDetailsInfo mInfo;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_account_safe);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setCommonHeader("账号与安全");
    }

    private void getInfo(){
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/detail", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                String memberInfoJson = JsonUtil.toString(data, "memberInfo");
                mInfo = JsonUtil.toBean(memberInfoJson, MembenDetailsInfo.class);
                // An isDistributor value of 1 hides the row, and any other value shows it.
                mEditPhoneBg.setVisibility(mInfo.getIsDistributor() == 1 ? View.GONE : View.VISIBLE);
            }
        }, new OkHttpUtil.Param("token",application.getToken()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate repeats the request each time the user comes back
        // from a screen opened by onClick, so mInfo reflects changes made there.
        getInfo();
    }

    public void onClick(View view) {
        if(mInfo == null){
            return;
        }
        Intent intent = new Intent(this, MobileBindActivity.class);
        intent.putExtra("mMobileIsBind",mInfo.getMobileIsBind());
        intent.putExtra("mMobileEncrypt",mInfo.getMobileEncrypt());
        intent.putExtra("mMobile",mInfo.getMobile());
        switch (view.getId()){
            case R.id.account_safe_edit_phone:      //绑定手机
                startActivity(intent);
                break;
            case R.id.account_safe_login_pwd:       //修改密码
                // 100 marks the login-password change and 200 the pay-password change for
                // MobileBindActivity; the edit-phone row starts the same screen with no flag.
                intent.putExtra("operationFlag", 100);
                startActivity(intent);
                break;
            case R.id.account_safe_pay_pwd:         //修改支付密码
                intent.putExtra("operationFlag", 200);
                startActivity(intent);
                break;
            case R.id.account_safe_login_bind:      //登录绑定
                startActivity(new Intent(this, LoginBindActivity.class));
                break;
        }
    }

}
