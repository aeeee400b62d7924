/*
 * Settings screen for the member's account: bound phone, login and payment passwords, and logout.
 * On every resume it sets the logout label from whether a token exists and posts the token to the
 * member detail endpoint. A 200 reply fills the phone and pay password labels and caches the bind
 * flag and phone strings in fields. Clicks dispatch on view id: the password and phone rows open
 * MobileBindActivity through toPhone with an operation flag. The logout label either opens login
 * or posts a logout request, choosing by the label text that initViews wrote.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.daltano.android.b2b2c.R;

import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.MemberDetail;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 设置界面
 */

public class SettingActivityBak extends BaseActivity {

    public static final String TAG = "SettingActivity";

    @Bind(R.id.rlModifyPassword)
    RelativeLayout rlModifyPassword;
    /**
     * Stays 0 until a successful detail reply arrives. Until then, taps on the password rows act
     * as if no phone is bound and open the plain bind screen.
     */
    private int mMobileIsBind;
    private String mMobileEncrypt;
    private String mMobile;
    @Bind(R.id.tvMobile)
    TextView tvMobile;
    @Bind(R.id.rlBindMobile)
    RelativeLayout rlBindMobile;
    @Bind(R.id.tvPaypwd)
    TextView tvPaypwd;
    @Bind(R.id.rlModifyPayPassword)
    RelativeLayout rlModifyPayPassword;
    @Bind(R.id.rlFeed)
    RelativeLayout rlFeed;
    @Bind(R.id.btnClean)
    Button btnClean;
    @Bind(R.id.btnAbout)
    Button btnAbout;
    @Bind(R.id.tvLogout)
    TextView tvLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("设置");
        initViews();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_setting);
    }

    /**
     * Re-reads the token and member details on each return to the screen, so a phone bound or a
     * login made elsewhere shows here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initViews();
        initData();
    }

    /**
     * 请求数据
     */
    private void initData() {

        String postUrl = "https://www.shop.example/api/member/detail";

        OkHttpUtil.postAsyn(this, postUrl, new BeanCallback<String>() {
            @Override
            public void response(String response) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: response = " + response);
                // Only code 200 is parsed into MemberDetail. Any other code shows the reply's
                // datas.error text as a toast and leaves fields and labels unchanged.
                int code = JsonUtil.toInteger(response, "code");
                if (code == 200) {
                    Gson gson = new Gson();
                    MemberDetail bean = gson.fromJson(response, MemberDetail.class);
                    MemberDetail.DatasBean.MemberInfoBean memberBean = bean.getDatas().getMemberInfo();

                    init(memberBean);
                } else {
                    TToast.showShort(application, JsonUtil.toString(response, "datas", "error"));
                }
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * 初始化控件
     *
     * @param bean
     */
    private void init(MemberDetail.DatasBean.MemberInfoBean bean) {
        // Caches the bind flag and both phone strings for toPhone, then updates the labels. The
        // two labels test differently: the phone label treats any nonzero flag as bound, while the
        // pay password label needs exactly 1 to blank the not-set text.
        mMobileIsBind = bean.getMobileIsBind();
        mMobileEncrypt = bean.getMobileEncrypt();
        mMobile = bean.getMobile();

        tvMobile.setText(mMobileIsBind == 0 ? "未绑定" : mMobileEncrypt);//显示未绑定或绑定的电话

        int payPwdIsExist = bean.getPayPwdIsExist();
        tvPaypwd.setText(payPwdIsExist == 1 ? "" : "未设置");
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        //若token值为空，则显示登录按钮，反之显示退出按钮
        if (application.getToken().equals("")) {
            tvLogout.setText("登录");
        } else {
            tvLogout.setText("安全退出");
        }
    }


    @OnClick({R.id.rlModifyPassword, R.id.rlBindMobile, R.id.tvPaypwd, R.id.rlModifyPayPassword,
            R.id.rlFeed, R.id.btnClean, R.id.btnAbout, R.id.tvLogout})
    public void onClick(View v) {
        switch (v.getId()) {
//            修改登录密码
            case R.id.rlModifyPassword:
                // With a bound phone (flag 1), this row sends 100 and the pay password row sends
                // 200. Otherwise a toast asks for binding and toPhone(0) opens plain binding.
                if (mMobileIsBind == 1) {
                    toPhone(100);
                } else {
                    TToast.showShort(context, "请首先绑定手机");
                    toPhone(0);
                }
                break;
//            绑定手机号
            case R.id.rlBindMobile:
                toPhone(0);
                break;
//            修改支付密码
            case R.id.rlModifyPayPassword:
                if (mMobileIsBind == 1) {
                    toPhone(200);
                } else {
                    TToast.showShort(context, "请首先绑定手机");
                    toPhone(0);
                }
                break;
//            退出账号
            case R.id.tvLogout:
                btnLogoutClick();
                break;
            // The ids in the annotation without a case here, such as rlFeed, btnClean, btnAbout
            // and tvPaypwd, end in this branch with no action.
            default:

                break;
        }
    }

    /**
     * 通用跳转方法
     *
     * @param operationFlag 用来区别从设置界面跳到绑定界面时的“操作指令”
     */
    private void toPhone(int operationFlag) {
        // Example: bound phone with toPhone(100) gives extras mMobileIsBind=1, mMobileEncrypt,
        // mMobile and operationFlag=100. An unbound phone, or flag 0, sends only mMobileIsBind, so
        // the target sees no operationFlag extra.
        Intent intent = new Intent(this, MobileBindActivity.class);
        intent.putExtra("mMobileIsBind", mMobileIsBind);
        if (mMobileIsBind == 1) {
            intent.putExtra("mMobileEncrypt", mMobileEncrypt);
            intent.putExtra("mMobile", mMobile);
            if (operationFlag != 0) {//用来区别从设置界面跳到绑定界面时的“操作指令”
                intent.putExtra("operationFlag", operationFlag);
            }
        }
        startActivity(intent);
    }

    /**
     * 退出登录
     */
    private void btnLogoutClick() {
        // The branch is chosen by the label initViews set, so this text must stay identical to the
        // login text written there.
        if (tvLogout.getText().toString().equals("登录")) {
            Common.gotoActivity(activity, LoginActivity.class, false, null);
        } else {
            String url = "https://www.shop.example/api/logout";
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("token", application.getToken());
            // The token travels in the params map. The callback clears the cached member info and
            // closes the screen without reading msg.
            OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
                @Override
                public void response(String msg) {
                    application.setMemberInfo(null);
                    finish();
                }
            }, params);

        }
    }
}
