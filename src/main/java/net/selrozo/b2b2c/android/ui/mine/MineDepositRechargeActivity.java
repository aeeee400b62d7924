/*
 * Lets a member top up their deposit balance. The screen takes an amount limited to two decimals,
 * and on confirm shows a dialog to pick WeChat Pay or Alipay. The chosen option first posts the
 * amount to create a recharge record, then uses the returned rechargeId to request payment
 * parameters for that channel. If the server reports the record already paid, the success screen
 * opens; otherwise the parameters go to the payment SDK, and the activity finishes once that reply
 * is handled.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.pay.PayDemoActivity;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.WXPayReq;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.PayRechargeDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class MineDepositRechargeActivity extends BaseActivity {

    EditText rechargeAmount;//充值金额
    TextView tvRecharge;//确认充值按钮
    /**
     * Holds this activity; the callbacks use it for the dialog, toasts, intents and the final
     * finish cast.
     */
    Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("余额充值");
        mContext = this;
        initView();
    }


    public void initView() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // 小数点后最多保留两位，多出的一位删除
                int posDot = temp.indexOf(".");
                // Text with no dot, or with a dot at index 0, is left unchanged.
                if (posDot <= 0)
                    return;
                // Example: "12.345" has posDot 2 and three digits after the dot, so index 5 is
                // deleted, giving "12.34". The edit calls this watcher again, so a pasted
                // "1.23456" loses one digit per pass until "1.23" remains.
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        };
        rechargeAmount.addTextChangedListener(textWatcher);

    }


    @Override
    protected void setView() {
        this.setContentView(R.layout.mine_deposit_recharge_activity);
    }


    /**
     * 确认充值
     */
    public void rechargeClick() {

        // -1 marks an entry that cannot be parsed; empty text also throws here, while zero passes
        // the check below.
        double amount = -1;
        try {
            amount = Double.valueOf(rechargeAmount.getText().toString());
        } catch (NumberFormatException e) {
            // Text that is not a number keeps -1 and is rejected below.
        }
        if (TextUtils.isEmpty(rechargeAmount.getText()) || amount < 0) {
            TToast.showShort(context, "请输入充值金额");
            return;
        }

        // The payment channel is chosen in the dialog; savePayInfo gets 0 for WeChat and 1 for
        // Alipay.
        final PayRechargeDialog dialog = new PayRechargeDialog(mContext);
        dialog.setPayChoosen(new PayRechargeDialog.PayChoosen() {
            @Override
            public void requestWXpayUrl() {
                savePayInfo(0, dialog);
            }

            @Override
            public void requestAlipayUrl() {
                savePayInfo(1, dialog);
            }
        });
        dialog.show();
    }


    /**
     * 保存充值预存款
     */
    public void savePayInfo(final int payType, final PayRechargeDialog dialog) {

        Map<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        // The raw input text is sent, not the parsed double.
        params.put("amount", rechargeAmount.getText() + "");

        // The post is asynchronous, so rechargeClick has already returned and the dialog is still
        // showing when a reply arrives.
        OkHttpUtil.postAsyn(mContext, "https://api.mall.example/api/member/predeposit/recharge/save", new BeanCallback<String>() {
            @Override
            public void response(String response) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: response = " + response);
                // Only code 200 goes on: datas.rechargeId becomes the payId for the channel
                // request, and the dialog stays open for that request to dismiss.
                if (200 == JsonUtil.toInteger(response, "code")) {
                    int rechargeId = Integer.valueOf(JsonUtil.toString(response, "datas", "rechargeId"));
                    if (payType == 0) {
                        requestWXpay(rechargeId,dialog);
                    } else if (payType == 1) {
                       requestAlipay(rechargeId,dialog);
                    }
                } else {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    TToast.showShort(mContext, "生成支付信息失败");
                }
            }
        }, params);

    }



    /**
     * 微信支付
     */
    private void requestWXpay(int payIds, final PayRechargeDialog dialog) {

        Map<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("payId", payIds + "");

        OkHttpUtil.postAsyn(mContext, "https://api.mall.example/api/member/buy/pay/app/predepositWxpay", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // The dialog is dismissed before branching, so it closes whichever way the reply
                // goes.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // isPayed 1 means nothing is left to pay, so the success screen opens instead of
                // the SDK.
                if (1 == JsonUtil.toInteger(response, "isPayed")) {
                    Intent intent = new Intent(mContext, RechargeSuccessActivity.class);
                    startActivity(intent);
                } else {
                    // Most WeChat fields come from the payParam object mapped to WXPayReq; package
                    // is read from the same object directly by key.
                    WXPayReq wxpayInfoWXPayReq = JsonUtil.toBean(response, "payParam", new TypeToken<WXPayReq>() {
                    }.getType());
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, wxpayInfoWXPayReq.getAppid());
                    final PayReq payRequest = new PayReq();
                    payRequest.appId = wxpayInfoWXPayReq.getAppid();
                    payRequest.partnerId = wxpayInfoWXPayReq.getPartnerid();
                    payRequest.prepayId = wxpayInfoWXPayReq.getPrepayid();
                    payRequest.nonceStr = wxpayInfoWXPayReq.getNoncestr();
                    payRequest.timeStamp = wxpayInfoWXPayReq.getTimestamp();
                    payRequest.packageValue = JsonUtil.toString(response, "payParam", "package");
                    payRequest.sign = wxpayInfoWXPayReq.getSign();
                    // extData tags this request as a recharge; the WeChat SDK returns it with the
                    // payment result.
                    payRequest.extData = "recharge";
                    msgApi.sendReq(payRequest);
                }
                ((Activity) mContext).finish();
            }
        }, params);

    }


    /**
     * 支付宝支付
     */
    private void requestAlipay(int payIds, final PayRechargeDialog dialog) {

        Map<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("payId", payIds + "");

        OkHttpUtil.postAsyn(mContext, "https://api.mall.example/api/member/buy/pay/app/predepositPayAlipay", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // payId is read before the branch and handed to the Alipay helper along with the
                // signed payParamString; isPayed 1 skips the SDK, as on the WeChat path.
                String payId = JsonUtil.toString(response, "payId");

                if (1 == JsonUtil.toInteger(response, "isPayed")) {
                    Intent intent = new Intent(mContext, RechargeSuccessActivity.class);
                    startActivity(intent);
                } else {
                    PayDemoActivity alipay = new PayDemoActivity(mContext, JsonUtil.toString(response, "payParamString"));
                    alipay.setPayId(payId);
                    alipay.setExtData("recharge");
                    alipay.doPay();
                }
                ((Activity) mContext).finish();
            }
        }, params);

    }

}
