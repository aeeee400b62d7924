/*
 * Takes a new password of 6 to 20 characters and submits it with the phone number and SMS code
 * passed in the starting intent. The isRegister extra, false by default, picks the route. One
 * route sends a register request and stores the returned member info. The other sends a
 * find-password request and shows a success toast. Both close the screen from their reply
 * callback.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 设置密码
 */
public class SetPwdActivity extends BaseActivity {
    EditText mPwdEt;
    ImageView mPwdDelete;
    TextView mCommitBt;

    private String phone;
    private String verifyCode;
    private boolean isRegister; //是否注册

    @Override
    protected void setView() {
        setContentView(R.layout.activity_set_pwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("设置密码");
        Intent intent = getIntent();
        // These extra keys match the ones ResetPwdActivity puts. A missing extra leaves the field
        // null.
        phone = intent.getStringExtra("mobile");
        verifyCode = intent.getStringExtra("code");
        isRegister = intent.getBooleanExtra("isRegister",false);
        mPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Commit is activated rather than disabled, so commit checks isActivated itself.
                // Example: 5 characters leave it inactive, 6 through 20 activate it, and 21
                // deactivates it.
                mCommitBt.setActivated(s.length() >= 6 && s.length()<=20);
                mPwdDelete.setVisibility(s.length() <= 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_pwd_delete:
                mPwdEt.setText("");
                mPwdDelete.setVisibility(View.GONE);
                break;
            case R.id.set_pwd_commit:   //完成
                commit();
                break;
        }
    }

    /**
     * 完成
     */
    private void commit() {
        if (!mCommitBt.isActivated()) {
            return;
        }
        String pwd = mPwdEt.getText().toString();
        if(isRegister){
            // Registration passes an empty vipCode and returns before the find-password request
            // below.
            sendMobileReg(phone, verifyCode, pwd,"");
            return;
        }
        HashMap<String, String> mapData = new HashMap<>();
        mapData.put("mobile", phone);
        mapData.put("smsAuthCode", verifyCode);
        mapData.put("memberPwd", pwd);
        // The same password fills the repeat field because this screen has no confirmation input.
        mapData.put("memberPwdRepeat", pwd);
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/loginconnect/mobile/findpwd", new BeanCallback<String>() {
            @Override
            public void response(String key) {
                TToast.showShort(SetPwdActivity.this,"修改成功");
                finish();
            }
        }, mapData);
    }

    /**
     * 注册设置密码
     */
    public void sendMobileReg(String mobile, String smsAuthCode, String memberPwd, String vipCode) {
        HashMap<String, String> mapData = new HashMap<>();
        mapData.put("mobile", mobile);
        mapData.put("smsAuthCode", smsAuthCode);
        mapData.put("memberPwd", memberPwd);
        mapData.put("memberPwdRepeat", memberPwd);
        mapData.put("clientType", "android");
        mapData.put("vipCode", vipCode);
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/loginconnect/mobile/register", new BeanCallback<String>() {
            @Override
            public void response(String key) {
                // An empty reply returns early, so the screen stays open and no member info is
                // stored.
                if(TextUtils.isEmpty(key)){
                    return;
                }
                // The reply is parsed into MemberInfo and kept on the application object before
                // the screen closes.
                MemberInfo memberInfo = (MemberInfo) JsonUtil.toBean(key,
                        new TypeToken<MemberInfo>(){}.getType());
                application.setMemberInfo(memberInfo);
                finish();
            }
        }, mapData);
    }
}
