/*
 * Runs one form in two modes, chosen by operationFlag. At 0 it binds the typed phone; any other
 * value changes a password, 100 the login one and other values the pay one. onCreate reads the
 * extras, sets the header and shows either the phone field or the two password fields. sendCode
 * and submit both take their phone from target(). submit sends the code with the phone or with the
 * password pair. On success it stores the new phone or posts the EventBus signal, then closes.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds or changes the phone (a code to the new phone), or with operationFlag 100 / 200 sets the login /
 * pay password (a code to the bound phone "mMobile"). "mMobileIsBind" comes as 0/1 or "0"/"1",
 * "mMobileEncrypt" is the bound phone as shown.
 */
public class MobileBindActivity extends BaseActivity {
    /**
     * Defaults to 0, phone mode, when the extra is missing.
     */
    private int operationFlag;
    private String mobile;
    private EditText phone, code, pwd, pwdRepeat;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_mobile_bind);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        operationFlag = getIntent().getIntExtra("operationFlag", 0);
        // The extra is read as an Object and turned to text, so an int 1 and a String "1" both
        // count as bound. A missing extra becomes "null" and counts as unbound.
        Object bind = getIntent().getExtras() == null ? null : getIntent().getExtras().get("mMobileIsBind");
        boolean bound = "1".equals(String.valueOf(bind));
        mobile = getIntent().getStringExtra("mMobile");
        phone = findViewById(R.id.mobile_bind_phone);
        code = findViewById(R.id.mobile_bind_code);
        pwd = findViewById(R.id.mobile_bind_pwd);
        pwdRepeat = findViewById(R.id.mobile_bind_pwd_repeat);
        String encrypt = getIntent().getStringExtra("mMobileEncrypt");
        ((TextView) findViewById(R.id.mobile_bind_current)).setText(bound ? "当前手机号：" + encrypt : "未绑定手机号");
        // The password flags choose the header first. Only phone mode depends on whether a phone
        // is already bound.
        setCommonHeader(operationFlag == 100 ? "修改登录密码" : operationFlag == 200 ? "设置支付密码" : bound ? "更换手机号" : "绑定手机号");
        // Phone mode shows the phone input and hides both password inputs; every other mode does
        // the reverse. The code box stays visible in all modes.
        phone.setVisibility(operationFlag == 0 ? View.VISIBLE : View.GONE);
        pwd.setVisibility(operationFlag == 0 ? View.GONE : View.VISIBLE);
        pwdRepeat.setVisibility(operationFlag == 0 ? View.GONE : View.VISIBLE);
        findViewById(R.id.mobile_bind_send).setOnClickListener(v -> sendCode());
        findViewById(R.id.mobile_bind_submit).setOnClickListener(v -> submit());
    }

    /** The phone the code goes to: the typed one when binding, else the bound one. */
    private String target() {
        // In the password modes this is the mMobile extra as given, which is null if the caller
        // did not pass it.
        return operationFlag == 0 ? phone.getText().toString() : mobile;
    }

    private void sendCode() {
        // No token is sent with this request. The toast comes from response, so it shows only once
        // the request has answered.
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/loginconnect/smscode/app/send", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                TToast.showShort(MobileBindActivity.this, "验证码已发送");
            }
        }, new OkHttpUtil.Param("mobile", target()));
    }

    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("smsAuthCode", code.getText().toString());
        String url;
        if (operationFlag == 0) {
            map.put("mobile", target());
            url = "https://api.shop.example/api/member/mobile/bind";
        } else {
            // One key names both the form fields and the end of the path. Flag 100 sends password
            // and passwordRepeat to the path ending in password. Any other flag sends payPwd and
            // payPwdRepeat to the path ending in payPwd.
            String key = operationFlag == 100 ? "password" : "payPwd";
            map.put(key, pwd.getText().toString());
            map.put(key + "Repeat", pwdRepeat.getText().toString());
            url = "https://api.shop.example/api/member/security/edit/" + key;
        }
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // target() is read again at answer time, so the stored phone is whatever the phone
                // field holds when the answer arrives.
                if (operationFlag == 0) application.setMemberPhone(target());
                // Tells the partner home the pay password now exists, so its withdraw moves on.
                if (operationFlag == 200) EventBus.getDefault().post(888);
                TToast.showShort(MobileBindActivity.this, "设置成功");
                finish();
            }
        }, map);
    }
}
