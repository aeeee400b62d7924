/*
 * Binds a new mobile number to the member. The user types the number, an image code and an SMS
 * code, and the screen gates its two buttons through their activated state. Every edit of the
 * three inputs re-runs the checks in afterTextChanged. The get-code button sends the SMS; submit
 * posts the mobile, the SMS code and the token, stores the number in the application and closes
 * the screen.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 绑定手机
 *
 */

public class BindMobileActivity extends MobileMessionActivity implements View.OnClickListener, TextWatcher {

    EditText etMobile;

    EditText etCode;

    EditText etSmsCaptcha;

    Button btnGetSmsCaptcha;

    Button btnSubmit;

    ImageView ivCode;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_bind_mobile);
        // These fields are used right after setContentView, before BaseActivity binds, so they are bound here.
        ButterKnife.bind(this);
        setCommonHeader("绑定手机");

        etMobile.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        etSmsCaptcha.addTextChangedListener(this);
        ivCode.setOnClickListener(this);
        btnGetSmsCaptcha.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        loadVerifyCode(etCode, ivCode);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Deactivating before each edit means the get-code button comes back only if
        // afterTextChanged then finds a valid 11-digit number.
        btnGetSmsCaptcha.setActivated(false);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String mobile = etMobile.getText().toString();
        String verifyCode = etCode.getText().toString();
        String smsCaptcha = etSmsCaptcha.getText().toString();

        // Length 11 gates the format check; any other length, including empty, shows a long toast
        // on every keystroke in any of the three fields.
        if (mobile.length() == 11) {
            if (!Common.isMobileNO(mobile)) {
                TToast.showShort(this, "请输入正确的手机号码");
            } else {
                btnGetSmsCaptcha.setActivated(true);
            }
        } else {
            TToast.showLong(this, "请输入正确的手机号码");
        }

        // A long toast appears whenever the image code is not exactly four characters, even while
        // another field is being edited.
        if (etCode.length() != 4) {
            TToast.showLong(this, "验证码输入错误");
        }

        // Submit is active only with an 11-digit mobile, a four-character image code and a
        // non-empty SMS code; the mobile format is not checked in this condition.
        if (mobile.length() == 11 && verifyCode.length() == 4 && smsCaptcha.length() > 0) {
            btnSubmit.setActivated(true);
        } else {
            btnSubmit.setActivated(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The two buttons act only while active; ivCode reloads the image code.
        if (v == btnGetSmsCaptcha) {
            if (btnGetSmsCaptcha.isActivated()) sendSmsCaptcha();
        } else if (v == btnSubmit) {
            if (btnSubmit.isActivated()) submit();
        } else {
            loadVerifyCode(etCode, ivCode);
        }
    }

    /** Sends the SMS code to the typed mobile. */
    private void sendSmsCaptcha() {
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/loginconnect/smscode/app/send", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                TToast.showShort(BindMobileActivity.this, "验证码已发送");
            }
        }, new OkHttpUtil.Param("mobile", etMobile.getText().toString()));
    }

    /**
     * The mobile is read once into a final local, so the callback stores the number that was
     * submitted even if the field changes while the request runs.
     */
    private void submit() {
        final String mobile = etMobile.getText().toString();
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/mobile/bind", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                application.setMemberPhone(mobile);
                TToast.showShort(BindMobileActivity.this, "绑定成功");
                finish();
            }
        }, new OkHttpUtil.Param("token", application.getToken()), new OkHttpUtil.Param("mobile", mobile),
                new OkHttpUtil.Param("smsAuthCode", etSmsCaptcha.getText().toString()));
    }
}
