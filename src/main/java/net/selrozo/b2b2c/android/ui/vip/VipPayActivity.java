/*
 * Shows the price, term and card type for a VIP card purchase or upgrade, and starts payment
 * through WeChat Pay or Alipay. onCreate registers with EventBus, which hands over the sticky
 * VipBuyEvent describing what to buy. getData then requests the card price list and, for upgrades,
 * the upgrade price, filling the views as each asynchronous response arrives. The pay button runs
 * pay, which saves an order for mCardId and passes the returned buyId to wxPay or alipay to launch
 * the matching SDK. The page closes when a String event "vipCard" is posted.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.pay.PayDemoActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import butterknife.Bind;
import butterknife.OnClick;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.VipPriceInfo;
import net.selrozo.b2b2c.android.bean.VipUpgradeBean;
import net.selrozo.b2b2c.android.bean.WXPayReq;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.event.VipBuyEvent;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * VIP卡
 */
public class VipPayActivity extends BaseActivity {
    /**
     * These fields are filled by VipPayActivity$$ViewBinder.bind and set back to null by its
     * unbind, which is why the response callbacks check them for null.
     */
    @Bind(R.id.vip_pay_price) TextView mVipPayPrice;
    @Bind(R.id.vip_pay_type_price) TextView mVipTypePrice;
    @Bind(R.id.vip_pay_type_text) TextView mVipType;
    @Bind(R.id.vip_pay_type_img) ImageView mVipTypeImg;
    @Bind(R.id.vip_pay_term) TextView mVipTerm;
    @Bind(R.id.vip_pay_wechat_seletor) ImageView mWxSelector;
    @Bind(R.id.vip_pay_alipay_selector) ImageView mAlipaySelector;
    @Bind(R.id.vip_pay_discount_bg) RelativeLayout mDiscountBg;
    @Bind(R.id.vip_pay_discount_dash) View mDiscountDash;
    @Bind(R.id.vip_pay_discount_type) TextView mDiscountType;
    @Bind(R.id.vip_pay_discount_money) TextView mDiscountPrice;
    /**
     * Set from the sticky VipBuyEvent during register; getData and its callbacks read it, so such
     * an event must have been posted before this activity is created.
     */
    private VipBuyEvent mVipEvent;
    /**
     * Stays 0 until the price list response arrives; pay returns silently while it is 0, so a tap
     * before then does nothing.
     */
    private int mCardId = 0;
    private CustomProgressDialog mLoadingDialog;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_vip_pay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("支付");
        // Registration must come before getData: EventBus delivers a stored sticky VipBuyEvent to
        // onEvent inside register, so mVipEvent is filled before getData reads it.
        EventBus.getDefault().register(this);

        mLoadingDialog = CustomProgressDialog.createDialog(this);
        // WeChat Pay is the default method; onClick keeps the two selectors mutually exclusive.
        mWxSelector.setSelected(true);

        getData();
    }

    @Subscribe(sticky = true)
    public void onEvent(VipBuyEvent vipEvent) {
        mVipEvent = vipEvent;
    }

    /**
     * Both payment requests carry extData "vipCard", and a String event with that value closes
     * this page; other strings are ignored.
     */
    @Subscribe
    public void onPayFinishEvent(String event) {
        if (event.equals("vipCard")) {//支付结束，销毁页面
            finish();
        }
    }

    private void getData() {

        String url = "https://api.shop.example/api/member/vipCard/vipCardList";
        OkHttpUtil.Param param = new OkHttpUtil.Param("token", application.getToken());
        // This request runs for every payType because it is also what sets mCardId; only payType 0
        // or 1 takes its card price from this response.
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String s) {
                double price = 0.0;

                VipPriceInfo priceInfo = (new Gson()).fromJson(s, VipPriceInfo.class);
                if (null != priceInfo && null != mVipPayPrice) {
                    mCardId = mVipEvent.cardId;

                    VipPriceInfo.PriceInfo white = null;
                    // Each of the three card lists is searched the same way: the first entry whose
                    // cardId equals the event's cardId is kept, and an empty or missing list
                    // leaves the match null.
                    if (null != priceInfo.whiteCard && !priceInfo.whiteCard.isEmpty()) {
                        for (VipPriceInfo.PriceInfo item : priceInfo.whiteCard) {
                            if (item.cardId == mVipEvent.cardId) {
                                white = item;
                                break;
                            }
                        }
                    }

                    VipPriceInfo.PriceInfo red = null;
                    if (null != priceInfo.redCard && priceInfo.redCard.size() > 0) {
                        for (VipPriceInfo.PriceInfo item : priceInfo.redCard) {
                            if (item.cardId == mVipEvent.cardId) {
                                red = item;
                                break;
                            }
                        }
                    }

                    VipPriceInfo.PriceInfo black = null;
                    if (null != priceInfo.blackCard && priceInfo.blackCard.size() > 0) {
                        for (VipPriceInfo.PriceInfo item : priceInfo.blackCard) {
                            if (item.cardId == mVipEvent.cardId) {
                                black = item;
                                break;
                            }
                        }
                    }

                    // vipType selects the card: 0 white, 1 red, 2 black. For example, vipType 1
                    // with payType 0 takes red.cardPrice, shows the red image and label, and asks
                    // getExpirationTime for that card's term; with payType 2 nothing here changes
                    // the upgrade labels set below.
                    switch (mVipEvent.vipType) {
                        case 0:
                            if (mVipEvent.payType == 0 || mVipEvent.payType == 1) {//白卡
                                price = white.cardPrice;
                                getExpirationTime(white);
                                mVipTypeImg.setImageResource(R.drawable.white_vip_pay);
                                mVipType.setText("白卡会员");
                            }
                            break;
                        case 1://红卡
                            if (mVipEvent.payType == 0 || mVipEvent.payType == 1) {
                                price = red.cardPrice;
                                getExpirationTime(red);
                                mVipTypeImg.setImageResource(R.drawable.red_vip_pay);
                                mVipType.setText("红卡会员");
                            }
                            break;
                        case 2://黑卡
                            if (mVipEvent.payType == 0 || mVipEvent.payType == 1) {
                                price = black.cardPrice;
                                getExpirationTime(black);
                                mVipTypeImg.setImageResource(R.drawable.black_vip_pay);
                                mVipType.setText("黑卡会员");
                            }
                            break;
                    }
                    // Both price views show the same amount, prefixed with the money_rmb string.
                    if (mVipEvent.payType == 0 || mVipEvent.payType == 1) {
                        String priceStr = ShopHelper.getPriceString(price);
                        mVipTypePrice.setText(getString(R.string.money_rmb) + priceStr);
                        mVipPayPrice.setText(getString(R.string.money_rmb) + priceStr);

                    }
                }
            }
        }, param);

        // payType 2 is an upgrade: the labels and discount views are set right away from the
        // event, while the prices arrive with the second request. For example, vipType 0 with
        // upgradeType 2 shows the white-to-black label with the black card image.
        if (mVipEvent.payType == 2) {
            mDiscountBg.setVisibility(View.VISIBLE);
            mDiscountDash.setVisibility(View.VISIBLE);

            if (mVipEvent.vipType == 0) {
                if (mVipEvent.upgradeType == 1) {
                    mVipType.setText("白卡升级红卡");
                    mDiscountType.setText("白卡余额抵扣");
                    mVipTypeImg.setImageResource(R.drawable.red_vip_pay);
                } else if (mVipEvent.upgradeType == 2) {
                    mVipType.setText("白卡升级黑卡");
                    mDiscountType.setText("白卡余额抵扣");
                    mVipTypeImg.setImageResource(R.drawable.black_vip_pay);
                }
            } else if (mVipEvent.vipType == 1) {
                mVipType.setText("红卡升级黑卡");
                mDiscountType.setText("红卡余额抵扣");
                mVipTypeImg.setImageResource(R.drawable.black_vip_pay);
            }

            String url2 = "https://api.shop.example/api/member/vipcard/payPriceInfo";
            OkHttpUtil.Param param2 = new OkHttpUtil.Param("token", application.getToken());
            OkHttpUtil.postAsyn(this, url2, new BeanCallback<String>() {
                @Override
                public void response(String s) {
                    VipUpgradeBean vipUpgradeBean =
                            (VipUpgradeBean) JsonUtil.toBean(s, VipUpgradeBean.class);
                    // upgradeType 1 shows redCardPrice and 2 shows blackCardPrice; any other value
                    // leaves the prices unchanged, while the term and the deduction amount are
                    // still written.
                    if (null != vipUpgradeBean && null != mDiscountPrice) {
                        if (mVipEvent.upgradeType == 1) {
                            mVipPayPrice.setText(getString(R.string.money_rmb) + vipUpgradeBean.redCardPrice);
                            mVipTypePrice.setText(getString(R.string.money_rmb) + vipUpgradeBean.redCardPrice);
                        } else if (mVipEvent.upgradeType == 2) {
                            mVipPayPrice.setText(getString(R.string.money_rmb) + vipUpgradeBean.blackCardPrice);
                            mVipTypePrice.setText(getString(R.string.money_rmb) + vipUpgradeBean.blackCardPrice);
                        }
                        mVipTerm.setText(vipUpgradeBean.expirationTime);
                        mDiscountPrice.setText(getString(R.string.money_rmb) + vipUpgradeBean.amount);
                    }
                }
            }, param2);
        }
    }

    /**
     * Sends the matched card's cardId and writes the returned expirationTime into mVipTerm; an
     * empty or missing value keeps the text already there.
     */
    private void getExpirationTime(VipPriceInfo.PriceInfo priceInfo) {
        String url = "https://api.shop.example/api/member/vipcard/getExpirationTime";
        Map<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("cardId", priceInfo.cardId + "");
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String s) {
                if (null == mVipTerm) {
                    return;
                }
                String time = JsonUtil.toString(s, "expirationTime");
                if (!TextUtils.isEmpty(time)) {
                    mVipTerm.setText(time);
                }
            }
        }, params);
    }

    @OnClick({R.id.vip_pay_wechat, R.id.vip_pay_alipay, R.id.vip_pay})
    public void onClick(View view) {
        // The two method rows only move the selection; the pay button alone starts a purchase.
        switch (view.getId()) {
            case R.id.vip_pay_wechat:
                mWxSelector.setSelected(true);
                mAlipaySelector.setSelected(false);
                break;
            case R.id.vip_pay_alipay:
                mAlipaySelector.setSelected(true);
                mWxSelector.setSelected(false);
                break;
            case R.id.vip_pay:
                pay();
                break;
        }
    }

    /**
     * The loading dialog shown below is dismissed in the WeChat or Alipay callbacks, or at once if
     * the order request does not return code 200.
     */
    private void pay() {
        // Captured at tap time; the order callback uses these copies, not the later state of the
        // selectors.
        final boolean isAlipay = mAlipaySelector.isSelected(), isWxPay = mWxSelector.isSelected();
        if (!isAlipay && !isWxPay) {
            TToast.showShort(this, "请选择支付方式");
            return;
        }
        if (mCardId == 0) {
            return;
        }

        mLoadingDialog.show();
        String url2 = "https://api.shop.example/api/member/saveVipCardBuy";
        Map<String, String> param2 = new HashMap<>();
        param2.put("token", application.getToken());
        param2.put("cardId", mCardId + "");
        // The code field is read in onResponse. The order is paid only when code is 200, and
        // datas.buyId becomes the payId sent to the payment endpoint.
        OkHttpUtil.postAsyn(context, url2, new BeanCallback<String>() {
            @Override
            public void onResponse(String response, int id) {
                Integer code = JsonUtil.toInteger(response, "code");
                if (code != null && code == 200) {
                    // For example, code 200 with datas.buyId "57" calls alipay(57) or wxPay(57),
                    // depending on the captured selection.
                    String payIdStr = JsonUtil.toString(response, "datas", "buyId");
                    int payId =  Integer.valueOf(payIdStr);
                    if (isAlipay) {
                        alipay(payId);
                    } else if (isWxPay) {
                        wxPay(payId);
                    }
                } else {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void response(String s) {

            }
        }, param2);
    }


    private void wxPay(int payId) {
        String url2 = "https://api.shop.example/api/member/buy/pay/app/vipCardBuyWxpay";
        Map<String, String> param2 = new HashMap<>();
        param2.put("token", application.getToken());
        param2.put("payId", payId + "");
        OkHttpUtil.postAsyn(context, url2, new BeanCallback<String>() {
            @Override
            public void response(String s) {
                // The dialog is dismissed before the SDK is launched, and only if it is still
                // showing.
                if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // The payParam object supplies the PayReq fields; package is read separately from
                // the raw JSON at payParam.package instead of from the bean.
                WXPayReq request = (WXPayReq) JsonUtil.toBean(s, "payParam", new TypeToken<WXPayReq>() {
                }.getType());
                IWXAPI msgApi = WXAPIFactory.createWXAPI(context, request.getAppid());
                PayReq req = new PayReq();
                req.appId = request.getAppid();
                req.partnerId = request.getPartnerid();
                req.prepayId = request.getPrepayid();
                req.nonceStr = request.getNoncestr();
                req.timeStamp = request.getTimestamp();
                req.packageValue = JsonUtil.toString(s, "payParam", "package");
                req.sign = request.getSign();
                // This is the same tag that onPayFinishEvent waits for.
                req.extData = "vipCard";
                msgApi.sendReq(req);
            }
        }, param2);
    }

    private void alipay(int payId) {
        String url2 = "https://api.shop.example/api/member/buy/pay/app/vipCardBuyAlipay";
        Map<String, String> param2 = new HashMap<>();
        param2.put("token", application.getToken());
        param2.put("payId", payId + "");
        OkHttpUtil.postAsyn(context, url2, new BeanCallback<String>() {
            @Override
            public void response(String s) {
                if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // The response's payId and payParamString are handed to PayDemoActivity, whose
                // doPay starts the Alipay payment, tagged "vipCard" like the WeChat request.
                String getPayId = JsonUtil.toString(s, "payId");
                PayDemoActivity paynow = new PayDemoActivity(context, JsonUtil.toString(s, "payParamString"));
                paynow.setPayId(getPayId);
                paynow.setExtData("vipCard");
                paynow.doPay();
            }
        }, param2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate, so EventBus stops holding and delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
