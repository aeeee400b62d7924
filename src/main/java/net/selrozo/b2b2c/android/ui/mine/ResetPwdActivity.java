/*
 * Runs the first step of a password reset: the user enters an 11-digit phone number, requests an
 * SMS code, types the 6-digit code and moves on. One text watcher recomputes the controls whenever
 * either field changes, and a Handler counts down the resend delay once a second.
 * authCodeResendTime is the state both of them read. getCode starts the countdown from the seconds
 * the server returns, and setPwd checks the code before handing phone and code to SetPwdActivity.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.AuthCode;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 重置密码
 */
public class ResetPwdActivity extends BaseActivity {

    TextView mCodeText;
    EditText mPhoneEt;
    EditText mCodeEt;
    ImageView mPhoneDelete;
    ImageView mCodeDelete;
    TextView mNextBt;

    /**
     * Seconds left before another code may be requested. Zero means no countdown is running, and
     * only then may the watcher re-enable the get-code button.
     */
    private int authCodeResendTime; //验证码可重新获取的时间
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // During a countdown the get-code button stays disabled whatever the phone field
            // holds, and the Handler re-enables it at zero.
            if (authCodeResendTime == 0) {
                mCodeText.setEnabled(mPhoneEt.getText().length() == 11);
            }
            // Next is activated rather than disabled, so it still takes clicks and setPwd reads
            // isActivated itself. Example: an 11-digit phone with a 5-digit code leaves it
            // inactive.
            mNextBt.setActivated(mPhoneEt.getText().length() == 11 && mCodeEt.getText().length() == 6);
            mPhoneDelete.setVisibility(mPhoneEt.getText().length() <= 0 || !mPhoneEt.hasFocus() ? View.GONE : View.VISIBLE);
            mCodeDelete.setVisibility(mCodeEt.getText().length() <= 0 || !mCodeEt.hasFocus() ? View.GONE : View.VISIBLE);
        }
    };

    /**
     * Each tick decrements the counter, shows it and queues the next tick a second later. At zero
     * the tick it just queued is removed and the button comes back. Example: a server value of 3
     * shows 3, then 2 and 1, then the re-get text after about three seconds.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            authCodeResendTime--;
            mCodeText.setText(authCodeResendTime + "秒后重发");
            mHandler.sendEmptyMessageDelayed(0, 1000);
            if (authCodeResendTime == 0) {
                mHandler.removeMessages(0);
                mCodeText.setText("重新获取");
                mCodeText.setEnabled(true);
            }
        }
    };

    @Override
    protected void setView() {
        setContentView(R.layout.activity_reset_pwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setCommonHeader("重置密码");

        // One watcher serves both fields because whether next is active depends on the lengths of
        // both.
        mPhoneEt.addTextChangedListener(mTextWatcher);
        mCodeEt.addTextChangedListener(mTextWatcher);
        // These focus listeners use the same delete-icon rule as the watcher, so the clear icon
        // hides when a field loses focus even though its text did not change.
        mPhoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mPhoneDelete.setVisibility(mPhoneEt.getText().length() <= 0 || !hasFocus ? View.GONE : View.VISIBLE);
            }
        });
        mCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mCodeDelete.setVisibility(mCodeEt.getText().length() <= 0 || !hasFocus ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset_pwd_get_code:   //获取验证码
                getCode();
                break;
            case R.id.reset_pwd_phone_delete:
                mPhoneEt.setText("");
                break;
            case R.id.reset_pwd_code_delete:
                mCodeEt.setText("");
                break;
            case R.id.reset_pwd_next:
                setPwd();
                break;
        }
    }

    /**
     * 下一步
     */
    private void setPwd() {
        // An inactive next button still receives clicks, so this guard is what stops a check with
        // a short phone number or code.
        if (!mNextBt.isActivated()) {
            return;
        }
        final String phone = mPhoneEt.getText().toString();

        final String code = mCodeEt.getText().toString();

        HashMap<String, String> mapData = new HashMap<>();

        mapData.put("mobile", phone);
        mapData.put("smsAuthCode", code);
        mapData.put("sendType", "3");
        // On success, phone and code go to SetPwdActivity, which sends the code again with the new
        // password, and this screen finishes.
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/loginconnect/smscode/check", new BeanCallback<String>() {

            @Override
            public void response(String key) {
                Intent intent = new Intent(ResetPwdActivity.this, SetPwdActivity.class);
                intent.putExtra("code",code);
                intent.putExtra("mobile",phone);
                startActivity(intent);
                finish();
            }
        }, mapData);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/loginconnect/smscode/app/send?mobile=" + mPhoneEt.getText().toString() + "&sendType=3"
                , new BeanCallback<String>() {
                    @Override
                    public void response(String key) {
                        // The null check skips the reply if the views were already unbound, and an
                        // empty body leaves the button as it was.
                        if (!TextUtils.isEmpty(key) && mCodeText != null) {
                            //按服务端返回的秒数开始倒计时
                            mCodeText.setEnabled(false);
                            AuthCode authCode = JsonUtil.gson.fromJson(key, AuthCode.class);
                            authCodeResendTime = authCode.getAuthCodeResendTime();
                            // Clearing pending ticks first means a repeated request cannot run two
                            // countdowns that would each decrement once a second.
                            mHandler.removeMessages(0);
                            mCodeText.setText(authCodeResendTime + "秒后重发");
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping every queued tick stops the Handler from touching views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
