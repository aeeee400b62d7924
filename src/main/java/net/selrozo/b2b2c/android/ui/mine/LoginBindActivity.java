/*
 * Shows whether the member's QQ and WeChat logins are bound and lets the user unbind them. getInfo
 * loads the member details into mMemberInfo and fills the two labels. onClick opens a confirmation
 * dialog for a bound platform and records which one in type. The dialog's confirm listener then
 * calls the matching unbind request, whose reply resets that label.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.MembenDetailsInfo;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.promotion.PromotionDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 登录绑定
 */
public class LoginBindActivity extends BaseActivity {

    TextView mWxState;
    TextView mQQState;
    private MembenDetailsInfo mMemberInfo;
    private PromotionDialog mDialog;
    /**
     * Platform for the pending confirmation: onClick sets it before the user can confirm, and
     * onConfirm treats 0 as QQ and any other value as WeChat.
     */
    private int type;//0:qq 1:微信

    @Override
    protected void setView() {
        setContentView(R.layout.activity_login_bind);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("登录绑定");
        getInfo();
    }

    private void getInfo() {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/detail", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                // The member object sits under memberInfo in the reply. A flag of 0 shows not
                // bound, and any other value shows bound with an unbind prompt.
                String memberInfo = JsonUtil.toString(json, "memberInfo");
                mMemberInfo = JsonUtil.toBean(memberInfo, MembenDetailsInfo.class);
                mQQState.setText(mMemberInfo.getQqIsBind() == 0 ? "未绑定" : "已绑定，去解绑");
                mWxState.setText(mMemberInfo.getWeixinIsBind() == 0 ? "未绑定" : "已绑定，去解绑");
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    // 微信解绑
    private void unBindWx() {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/unbind/weixin", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                mWxState.setText("未绑定");
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }


    private void unBindQQ() {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/unbind/qq", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                mQQState.setText("未绑定");
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    private PromotionDialog.OnConfirmListener onConfirmListener = new PromotionDialog.OnConfirmListener() {
        @Override
        public void onConfirm() {
            if (type == 0) {
                unBindQQ();
            } else {
                unBindWx();
            }
        }
    };

    public void onClick(View v) {
        // Taps are ignored until getInfo has loaded the member details.
        if (mMemberInfo == null) {
            return;
        }
        // The dialog is shown before the platform is checked, so a tap on an unbound row opens it
        // and closes it again at once.
        mDialog = new PromotionDialog(this);
        mDialog.show();
        mDialog.setNegativeMsg("取消");
        mDialog.setOnConfirmListener(onConfirmListener);
        switch (v.getId()) {
            case R.id.login_bind_qq_bg:
                if (mMemberInfo.getQqIsBind() == 0) {
                    mDialog.dismiss();
                    return;
                }
                type = 0;
                mDialog.setUserMessage("解绑后将不可再使用QQ登录，确认解绑吗？", "确定");
                break;
            case R.id.login_bind_wechat_bg:
                if (mMemberInfo.getWeixinIsBind() == 0) {
                    mDialog.dismiss();
                    return;
                }
                type = 1;
                mDialog.setUserMessage("解绑后将不可再使用微信登录，确认解绑吗？", "确定");
                break;
        }
    }
}
