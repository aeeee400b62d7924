/*
 * Dialog that redeems a card password. The user types it, commit sends it with the session token,
 * and a successful reply replaces this dialog with a ConvertSuccessDialog showing the card's value
 * and membership months. The hint text under the field also shows errors: grey while the input is
 * too short, red with the server's message on code 400. An optional progress dialog passed to the
 * constructor is shown during the request and closed by both onResponse and onError. dismiss also
 * unbinds the views, and the asynchronous callbacks check for that before touching them.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltano.android.b2b2c.R;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import okhttp3.Call;

/**
 * 卡密兑换
 */

public class ConvertCardDialog extends Dialog {

    private CustomProgressDialog mProgressDialog;


    /**
     * Without a progress dialog, every progress step below is skipped.
     */
    public ConvertCardDialog(Context context) {
        super(context, R.style.CommonDialog);
    }


    public ConvertCardDialog(Context context, CustomProgressDialog progressDialog) {
        super(context, R.style.CommonDialog);
        mProgressDialog = progressDialog;
    }

    @Bind(R.id.card_convert_pwd_tips)//提示
            TextView mPwdTipsTv;
    @Bind(R.id.card_convert_pwd_et)//密码
            EditText mPwdEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_convert);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);


        mPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint is rewritten only while the text is shorter than 8 characters; at 8 or
                // more it keeps whatever it showed last, including a red server error.
                if (s.length() < 8) {
                    mPwdTipsTv.setTextColor(Color.parseColor("#CCCCCC"));
                    mPwdTipsTv.setText("密码必须为8位");
                }
            }
        });
    }


    @OnClick({R.id.card_convert_close, R.id.card_convert_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_convert_close:
                dismiss();
                break;
            case R.id.card_convert_commit:
                commit();
                break;
            default:
                break;
        }
    }

    private void commit() {
        String pwd = mPwdEt.getText().toString();
        // Only a minimum length is enforced: 7 characters are rejected with a toast, while 8 or
        // more are all sent.
        if (pwd.length() < 8) {
            TToast.showShort(getContext(), "密码必须为8位");
            return;
        }
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", MyShopApplication.getInstance().getToken());
        params.put("cardPwd", pwd);
        OkHttpUtil.postAsyn(getContext(), "https://api.mall.example/api/member/shopCard/receive", new BeanCallback<String>() {
            @Override
            public void response(String s) {
                // After dismiss, unbind has nulled the views, so a reply that arrives for a closed
                // dialog is ignored here.
                if (mPwdTipsTv == null) return;
                double amount = JsonUtil.toDouble(s, "amount");
                int cardTypeId = JsonUtil.toInteger(s, "cardTypeId");
                int monthNumber = JsonUtil.toInteger(s, "monthNumber");
                // ShopHelper.getPriceString formats the amount for display; cardTypeId and
                // monthNumber pass through unchanged.
                ConvertSuccessDialog successDialog = new ConvertSuccessDialog(getContext(), ShopHelper.getPriceString(amount), monthNumber, cardTypeId);
                successDialog.show();
                dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // The progress dialog closes on every response, whatever its code; codes other
                // than 400 leave the hint unchanged here.
                super.onResponse(response, id);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // code 400 时错误信息在 datas.error 中
                if (JsonUtil.toInteger(response, "code") == 400) {
                    if (mPwdTipsTv == null) return;
                    mPwdTipsTv.setTextColor(Color.parseColor("#FA5D56"));
                    mPwdTipsTv.setText(JsonUtil.toString(response, "datas", "error"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        }, params);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }
}
