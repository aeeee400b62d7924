/*
 * Lets the user pay the high partner upgrade fee by WeChat Pay or Alipay. On create it fetches
 * apply info to show the formatted price and, when positive, the original price. Choosing a
 * payment row activates the pay button. pay submits an order for the shown amount, and the
 * returned payId feeds a second request for pay parameters. A shared callback hands those
 * parameters to the chosen SDK. Any String event on the default EventBus closes the screen.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.pay.PayDemoActivity;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.HighPartnerInfoBean;
import net.selrozo.b2b2c.android.bean.WXPayReq;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HighPartnerPayActivity extends BaseActivity {

    /**
     * Shown when an order is submitted. It is dismissed when the pay-parameter request answers, or
     * when the saveOrder request fails or either request errors.
     */
    private CustomProgressDialog mProgressDialog;

    ImageView mWxpaySelector;
    ImageView mAlipaySelector;
    TextView mPayButton;
    TextView mUpgradeAmount;
    TextView mOriginalAmount;

    private String payId;
    /**
     * Copied from the selectors in pay(), so the shared callback follows the method chosen when
     * pay was tapped, even if the selection changes while requests are in flight.
     */
    private boolean isAlipay;
    private boolean isWxpay;
    /**
     * The upgrade price formatted to two decimals. It is both displayed and sent as the order
     * amount, so the order carries the same text the user saw.
     */
    private String amount;
    private DecimalFormat mDecimalFormat;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_high_partner_pay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("支付");
        mProgressDialog = CustomProgressDialog.createDialog(this);
        mDecimalFormat = new DecimalFormat("0.00");
        EventBus.getDefault().register(this);
        getHighPartnerInfo();
    }

    private void getHighPartnerInfo() {
        OkHttpUtil.postAsyn(this,
                "https://api.shop.example/api/member/distributor/apply/info",
                new BeanCallback<String>() {
                    @Override
                    public void response(String data) {
                        String json = JsonUtil.toString(data, "apply");
                        HighPartnerInfoBean info = (HighPartnerInfoBean) JsonUtil.toBean(json, HighPartnerInfoBean.class);
                        if (info == null) return;
                        // The 0.00 pattern always gives two decimal places: 199 becomes 199.00 and
                        // 0.5 becomes 0.50.
                        amount = mDecimalFormat.format(info.upgradeAmount);
                        mUpgradeAmount.setText("￥" + amount);
                        if (info.originalAmount > 0) {
                            String originalAmount = mDecimalFormat.format(info.originalAmount);
                            mOriginalAmount.setText("原价：￥" + originalAmount);
                        }
                        // The original price line shows only for a positive originalAmount; zero
                        // or less hides it.
                        mOriginalAmount.setVisibility(info.originalAmount > 0 ? View.VISIBLE : View.GONE);
                    }
                }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * Any String posted on the default bus finishes this screen, whatever its content.
     */
    @Subscribe
    public void onPayEvent(String event) {
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.high_partner_pay_wechat:
                mWxpaySelector.setSelected(true);
                mAlipaySelector.setSelected(false);
                // Activation marks that a method is chosen, and pay() does nothing until this
                // happens.
                mPayButton.setActivated(true);
                break;
            case R.id.high_partner_pay_alipay:
                mWxpaySelector.setSelected(false);
                mAlipaySelector.setSelected(true);
                mPayButton.setActivated(true);
                break;
            case R.id.high_partner_pay:
                pay();
                break;
        }
    }

    private void pay() {
        // Without a chosen method the tap is ignored and no order is created.
        if (!mPayButton.isActivated()) return;
        mProgressDialog.show();
        isAlipay = mAlipaySelector.isSelected();
        isWxpay = mWxpaySelector.isSelected();
        HashMap<String, String> params = new HashMap<>();
        String url = "https://api.shop.example/api/member/distributor/saveOrder";
        params.put("token", application.getToken());
        params.put("amount", amount);
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                payId = JsonUtil.toString(data, "payId");
                // Exactly one flag is true here: the button is only activated by choosing a row,
                // and choosing one row deselects the other.
                if (isAlipay) {
                    requestAlipay();
                } else if (isWxpay) {
                    requestWxpay();
                }
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                // This failure ends the attempt, so the dialog is dismissed here or it would stay
                // up.
                mProgressDialog.dismiss();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mProgressDialog.dismiss();
            }
        }, params);
    }

    private void requestAlipay() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("payId", payId);
        OkHttpUtil.postAsyn(this,
                "https://api.shop.example/api/member/buy/pay/app/distributorOrderAlipay",
                onPayResultCallback, params);

    }

    /**
     * One callback serves both pay-parameter requests. It dismisses the dialog first, then reads
     * payParamString for Alipay or passes the whole body to wxpay.
     */
    private BeanCallback<String> onPayResultCallback = new BeanCallback<String>() {
        @Override
        public void response(String data) {
            mProgressDialog.dismiss();
            if (isAlipay) {
                String alipayString = JsonUtil.toString(data, "payParamString");
                alipay(alipayString);
            } else if (isWxpay) {
                wxpay(data);
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            mProgressDialog.dismiss();
        }
    };

    private void requestWxpay() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("payId", payId);
        OkHttpUtil.postAsyn(this,
                "https://api.shop.example/api/member/buy/pay/app/distributorOrderWxpay",
                onPayResultCallback, params);
    }

    private void alipay(String alipayString) {
        // The helper gets the pay string, the payId and the highPartner tag, then starts the
        // Alipay flow.
        PayDemoActivity activity = new PayDemoActivity(context, alipayString);
        activity.setPayId(payId);
        activity.setExtData("highPartner");
        activity.doPay();
    }

    private void wxpay(String data) {
        Type type = new TypeToken<WXPayReq>() {
        }.getType();
        WXPayReq wxPayReq = (WXPayReq) JsonUtil.toBean(data, "payParam", type);

        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, wxPayReq.getAppid());
        PayReq req = new PayReq();
        req.appId = wxPayReq.getAppid();
        req.partnerId = wxPayReq.getPartnerid();
        req.prepayId = wxPayReq.getPrepayid();
        req.nonceStr = wxPayReq.getNoncestr();
        req.timeStamp = wxPayReq.getTimestamp();
        // The package value is read straight from the JSON, because package is a reserved word in
        // Java and cannot name a field.
        req.packageValue = JsonUtil.toString(data, "payParam", "package");
        req.sign = wxPayReq.getSign();
        // The highPartner tag is the same text the success screen checks for, and it matches the
        // tag given to the Alipay helper.
        req.extData = "highPartner";
        wxapi.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
