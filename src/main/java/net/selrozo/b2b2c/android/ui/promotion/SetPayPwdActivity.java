/*
 * Screen where the user sets a payment password by typing it twice. One shared text watcher keeps
 * the submit button enabled only while both fields hold text. A tap on submit goes through onClick
 * into submit, which checks that the two entries match and are at least six characters long, then
 * posts them with the session token asynchronously. A response code of 200 shows a success toast
 * and closes the screen; any other code shows the server's error text. The fields must already be
 * bound when onCreate calls initTextWatcher, because the watcher is attached to them there.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class SetPayPwdActivity extends BaseActivity {

    /**
     * These fields are package-private so the generated binder in this package can assign them.
     */
    EditText pwd;
    EditText secondaryPwd;
    TextView submit;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_set_pay_pwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("安全密码");
        // The watcher fires only after text changes, so the button's enabled state before the
        // first keystroke comes from the layout.
        initTextWatcher();
    }

    private void initTextWatcher() {
        // The same watcher goes on both fields, so an edit to either one re-checks both.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "123456" in the first field with the second field empty disables
                // the button. It is enabled again once both fields hold text.
                if (TextUtils.isEmpty(pwd.getText().toString()) || TextUtils.isEmpty(secondaryPwd.getText().toString())) {
                    submit.setEnabled(false);
                } else {
                    submit.setEnabled(true);
                }
            }
        };
        pwd.addTextChangedListener(watcher);
        secondaryPwd.addTextChangedListener(watcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onClick(View view) {
        // Only the submit id is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.submit:
                submit();
                break;
        }
    }

    @Override
    public void btnBack(View view) {
        finish();
    }


    public void submit() {
        String payPwd = pwd.getText().toString();
        String payPwdRepeat = secondaryPwd.getText().toString();
        // The match check runs first, so "12" against "13" reports a mismatch rather than a length
        // error.
        if (!payPwd.equals(payPwdRepeat)) {
            TToast.showShort(application, "密码输入不一致");
            return;
        }
        // This is only a minimum. "1234567" passes, "12345" is rejected, and the characters are
        // not checked to be digits.
        if (payPwd.length() < 6) {
            TToast.showShort(application, "请输入6位数密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The server identifies the member by the token held on the application object.
        params.put("token", application.getToken());
        params.put("payPwd", payPwd);
        params.put("payPwdRepeat", payPwdRepeat);
        // Handling happens in onResponse after the request completes; response() is left empty.
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/security/edit/payPwdTwo", new BeanCallback<String>() {
            @Override
            public void response(String response) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: response = " + response);
                if (200 == JsonUtil.toInteger(response, "code")) {
                    TToast.showShort(application, "设置成功");
                    finish();
                } else {
                    // On failure, the toast shows the value JsonUtil.toString finds under the keys
                    // datas and error.
                    TToast.showShort(application, JsonUtil.toString(response, "datas", "error"));
                }
            }

        }, params);

    }

}
