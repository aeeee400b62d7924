/*
 * Runs payment for a pay id. A PayRechargeDialog offers WeChat Pay or Alipay, and the chosen
 * button posts the token, pay id and coupon and chain flags to the pay endpoint for that type. The
 * response closes the dialog and posts a sticky PaymentBean. It then opens a success screen when
 * the server reports isPayed 1, or hands the returned parameters to the WeChat SDK or
 * PayDemoActivity. The tag extData ("group", "help" or empty) picks the success screen. Both
 * public entry points only fill show's arguments differently.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.pay.PayDemoActivity;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.selrozo.b2b2c.android.bean.PaymentBean;
import net.selrozo.b2b2c.android.bean.WXPayReq;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.PayRechargeDialog;
import net.selrozo.b2b2c.android.ui.group.GroupBuySuccessActivity;
import net.selrozo.b2b2c.android.ui.order.HelpPaySuccessActivity;
import net.selrozo.b2b2c.android.ui.order.PaySuccessActivity;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Pays an order (named by its pay id): the member picks WeChat Pay or Alipay, the server gives the
 * payment parameters, the payment app takes over, and its success opens the success screen of the
 * order's kind (group buy, help buy, plain). An order the server reports as already paid goes
 * straight to that screen. With finish set, the calling screen closes when the choice closes.
 */
public class OrderListAdapter {
    private final Context context;
    private final MyShopApplication application;

    public OrderListAdapter(Context context, MyShopApplication application) {
        this.context = context;
        this.application = application;
    }

    public void getAndShowPayment(boolean couponPay, boolean isGroup, boolean isHelp, boolean isGift, int ordersId, int payId, boolean finish) {
        // Group wins over help: with both isGroup and isHelp true, extData is "group". The chain
        // flag is always off on this path.
        show(couponPay, isGroup ? "group" : isHelp ? "help" : "", isGift, ordersId, payId, false, finish);
    }

    public void getAndShowPaymentChain(int payId, boolean finish) {
        // A chain payment has no coupon pay and no gift. ordersId 0 lets the server's ordersId be
        // used, and the empty tag leads success to PaySuccessActivity with payChain 1.
        show(false, "", false, 0, payId, true, finish);
    }

    private void show(boolean couponPay, String extData, boolean isGift, int ordersId, int payId, boolean chain, boolean finish) {
        PayRechargeDialog dialog = new PayRechargeDialog(context);
        dialog.setPayChoosen(new PayRechargeDialog.PayChoosen() {
            @Override
            public void requestWXpayUrl() {
                pay("wxpay", dialog);
            }

            @Override
            public void requestAlipayUrl() {
                pay("alipay", dialog);
            }

            private void pay(String type, PayRechargeDialog dialog) {
                HashMap<String, String> params = new HashMap<>();
                params.put("token", application.getToken());
                params.put("payId", String.valueOf(payId));
                // Flags are sent as "1"/"0" strings, e.g. couponPay true and chain false give
                // couponPay=1, payChain=0.
                params.put("couponPay", couponPay ? "1" : "0");
                params.put("payChain", chain ? "1" : "0");
                // type becomes the last path segment, so the WeChat button posts to .../wxpay and
                // the Alipay button to .../alipay.
                OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/buy/pay/app/" + type, new BeanCallback<String>() {
                    @Override
                    public void response(String result) {
                        // With finish set, this dismiss also triggers the listener that closes the
                        // calling activity.
                        if (dialog.isShowing()) dialog.dismiss();
                        Integer orders = JsonUtil.toInteger(result, "ordersId");
                        // A caller-given nonzero ordersId wins. With 0 the server's ordersId is
                        // used, and 0 stays when the server sent none. E.g. ordersId 0 and server
                        // 57 give 57; ordersId 12 gives 12. Being sticky, the event reaches
                        // subscribers that register later.
                        EventBus.getDefault().postSticky(new PaymentBean(payId, ordersId != 0 || orders == null ? ordersId : orders, isGift));
                        Integer isPayed = JsonUtil.toInteger(result, "isPayed");
                        // Only an explicit isPayed of 1 skips the payment app. A missing or other
                        // value goes on to pay.
                        if (isPayed != null && isPayed == 1) {
                            succeeded(extData, payId, chain);
                        } else if (type.equals("wxpay")) {
                            // The payParam object is mapped into WXPayReq, while its package value
                            // is read straight from the JSON below.
                            WXPayReq wx = JsonUtil.toBean(result, "payParam", new TypeToken<WXPayReq>() {
                            }.getType());
                            IWXAPI api = WXAPIFactory.createWXAPI(context, wx.getAppid());
                            PayReq req = new PayReq();
                            req.appId = wx.getAppid();
                            req.partnerId = wx.getPartnerid();
                            req.prepayId = wx.getPrepayid();
                            req.nonceStr = wx.getNoncestr();
                            req.timeStamp = wx.getTimestamp();
                            req.packageValue = JsonUtil.toString(result, "payParam", "package");
                            req.sign = wx.getSign();
                            // The WeChat request carries the same group/help/empty tag that
                            // succeeded switches on.
                            req.extData = extData;
                            api.sendReq(req);
                        } else {
                            // Alipay gets the whole order string from payParamString, plus the pay
                            // id and the tag.
                            PayDemoActivity ali = new PayDemoActivity(context, JsonUtil.toString(result, "payParamString"));
                            ali.setPayId(String.valueOf(payId));
                            ali.setExtData(extData);
                            ali.doPay();
                        }
                    }
                }, params);
            }
        });
        // This applies only when the context is an Activity. Any dismiss, whether by the user or
        // by a pay response, then closes the caller.
        if (finish && context instanceof Activity) dialog.setOnDismissListener(d -> ((Activity) context).finish());
        dialog.show();
    }

    private void succeeded(String extData, int payId, boolean chain) {
        // The tag picks the screen. "group" opens GroupBuySuccessActivity with isPayed true, and
        // "help" opens HelpPaySuccessActivity. Anything else opens PaySuccessActivity with
        // pay_type 0, payId as text and payChain 1 or 0.
        if (extData.equals("group")) {
            context.startActivity(new Intent(context, GroupBuySuccessActivity.class).putExtra("isPayed", true));
        } else if (extData.equals("help")) {
            context.startActivity(new Intent(context, HelpPaySuccessActivity.class));
        } else {
            context.startActivity(new Intent(context, PaySuccessActivity.class).putExtra("pay_type", 0)
                    .putExtra("payId", String.valueOf(payId)).putExtra("payChain", chain ? 1 : 0));
        }
    }
}
