/*
 * Lets a user open or renew one of two membership card types. The "index" extra picks the card
 * type and wording, and an async POST fetches that type's card options, preselecting the first. A
 * dialog lets the user pick another option, and submit opens a pay dialog with the chosen price.
 * Choosing WeChat or Alipay first posts a purchase record to get a buyId, then requests payment
 * parameters for that id and passes them to the matching SDK, or opens the success screen if the
 * server reports the card as already paid. vipCardList and vipCardBean are filled by the network
 * callbacks and read by onClick, channge and savePayInfo.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.pay.PayDemoActivity;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.VipCardBean;
import net.selrozo.b2b2c.android.bean.WXPayReq;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.VipCardBuyModeDialog;
import net.selrozo.b2b2c.android.custom.dialog.VipCardOnlinePayDialog;
import net.selrozo.b2b2c.android.ui.mine.VipCardPaySuccessActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/*
 * 开通会员卡 、 续费会员卡
 */
public class VipCardBuyActivity extends BaseActivity {

    /**
     * These fields are package-private so the ViewBinder can assign them; they are null until
     * binding and again after unbind.
     */
    @Bind(R.id.heiVipImage)
    LinearLayout heiVipImage;
    @Bind(R.id.baiVipDesc)
    TextView baiVipDesc;
    @Bind(R.id.heiVipDesc)
    TextView heiVipDesc;
    @Bind(R.id.vipCardName)
    TextView vipCardName;
    @Bind(R.id.vipCardTime)
    TextView vipCardTime;
    @Bind(R.id.arrow)
    ImageView arrow;
    @Bind(R.id.vipCardPrice)
    TextView vipCardPrice;
    @Bind(R.id.submit)
    LinearLayout submit;
    @Bind(R.id.submitName)
    TextView submitName;
    @Bind(R.id.payAgreement)
    TextView payAgreement;
    @Bind(R.id.vipCardTimeLayout)
    RelativeLayout vipCardTimeLayout;
    /**
     * Values 0 and 1 open the white or black-gold card, and 2 and 3 renew them; any other value
     * sets no header and fetches no list.
     */
    private int index;
    /**
     * Stays null until a list response arrives, so the period row does nothing before then.
     */
    private List<VipCardBean> vipCardList;
    /**
     * The selected option: first the first list item, then whatever the dialog returns; submit and
     * savePayInfo dereference it.
     */
    private VipCardBean vipCardBean ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra the default 0 applies, which means opening a white card.
        index = getIntent().getIntExtra("index", 0);
        // initView touches bound views and btnClear, so it runs only after super.onCreate.
        initView();
    }

    /**
     * 重写setView
     */
    @Override
    protected void setView() {
        setContentView(R.layout.activity_vip_card_buy);
    }

    public void initView() {
        btnClear.setText("会员规则");
        btnClear.setTextSize(14);
        btnClear.setTextColor(Color.parseColor("#666666"));
        // The rules button gets its label and style but is hidden.
        btnClear.setVisibility(View.GONE);
        // Both helpers append to text already in the layout, so running them twice would duplicate
        // the spans.
        setText();
        setAgreement();
        switch (index) {
            case 0:
                setCommonHeader("开通白卡会员");
                setBaiCard();
                break;
            case 1:
                setCommonHeader("开通黑金会员");
                setHeiCard();
                break;
            case 2:
                setCommonHeader("续费白卡会员");
                // Renewal differs from opening only in the header and button label; the fetch is
                // the same.
                submitName.setText("立即续费会员");
                setBaiCard();
                break;
            case 3:
                setCommonHeader("续费黑金会员");
                submitName.setText("立即续费会员");
                setHeiCard();
                break;
        }
    }

    /**
     * 设置文本
     */
    public void setText() {
        // The span colours the whole two-character word, from 0 to its length, red with no
        // underline.
        SpannableString ss = new SpannableString("返现");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF350D"));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                //点击事件处理
                Log.d("", "onTextClick........");
            }
        };
        ss.setSpan(clickableSpan, 0, "返现".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //加入到TextView中
        heiVipDesc.setHighlightColor(Color.TRANSPARENT);
        // The span is appended after whatever text heiVipDesc already holds from the layout.
        heiVipDesc.append(ss);
    }

    /**
     * 设置协议
     */
    public void setAgreement(){
        // The agreement title becomes a blue link whose tap opens VipAgreementActivity.
        final SpannableString ss = new SpannableString("《示例会员-用户协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#43A9F7"));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                //点击事件处理
                Log.d("", "onTextClick........");
                startActivity(new Intent(VipCardBuyActivity.this, VipAgreementActivity.class));
            }
        };
        ss.setSpan(clickableSpan, 0, "《示例会员-用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps a tap from painting a coloured background behind the link.
        payAgreement.setHighlightColor(Color.TRANSPARENT);
        payAgreement.append(ss);
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        payAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /*
     * 设置白卡
     */
    public void setBaiCard() {
        vipCardName.setText("白卡会员");
        // INVISIBLE keeps the image's space in the layout, while GONE on the black description
        // removes its space.
        heiVipImage.setVisibility(View.INVISIBLE);
        baiVipDesc.setVisibility(View.VISIBLE);
        heiVipDesc.setVisibility(View.GONE);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        // cardTypeId "2" requests white-card options; setHeiCard sends "3".
        params.put("cardTypeId", "2");
        OkHttpUtil.postAsyn(context, "https://www.shop.example/api/member/vipCard/vipCardList", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                // The options are read as a list under the "vipCard" key; a null or empty result
                // leaves the previous selection and labels untouched.
                vipCardList = JsonUtil.toBean(json, "vipCard", new TypeToken<List<VipCardBean>>() {}.getType());
                if (vipCardList != null && vipCardList.size() > 0) {
                    vipCardBean =vipCardList.get(0);
                    channge();
                }
            }
        }, params);
    }

    /**
     * 设置黑卡
     */
    public void setHeiCard() {
        vipCardName.setText("黑金会员");
        heiVipImage.setVisibility(View.VISIBLE);
        baiVipDesc.setVisibility(View.GONE);
        heiVipDesc.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("cardTypeId", "3");
        OkHttpUtil.postAsyn(context, "https://www.shop.example/api/member/vipCard/vipCardList", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                vipCardList = JsonUtil.toBean(json, "vipCard", new TypeToken<List<VipCardBean>>() {}.getType());
                if (vipCardList != null && vipCardList.size() > 0) {
                    vipCardBean =vipCardList.get(0);
                    channge();
                }
            }
        }, params);
    }

    /**
     * 点击事件
     * @param view
     */
    @OnClick({R.id.vipCardTimeLayout, R.id.submit})
    public void onClick(View view) {
        // Both bound views call this method, so it switches on the view id.
        switch (view.getId()){
            case R.id.vipCardTimeLayout:
                // The chooser opens only once options have loaded.
                if (vipCardList == null || vipCardList.size() <= 0){
                    return;
                }
                // The dialog receives the row and the arrow view along with the options; its
                // callback replaces the selection and refreshes the labels.
                new VipCardBuyModeDialog(context, application, vipCardTimeLayout,vipCardList, new VipCardBuyModeDialog.OnClickCallBack(){
                    @Override
                    public void onClick(VipCardBean cardBean){
                        vipCardBean = cardBean;
                        channge();
                    }
                },arrow);
                break;
            case R.id.submit:
                // The period text keeps its placeholder until channge has run, so submit is
                // refused until an option is shown.
                if (vipCardTime.getText().toString().equals("请选择")){
                    TToast.showShort(this, "请选择有效期限");
                }else {
                    double price;
                    // A positive discount price wins; for example, discount 0 with card price 99
                    // gives 99, while discount 79 gives 79.
                    if (vipCardBean.getCardDiscountPrice().doubleValue() > 0) {
                        price = vipCardBean.getCardDiscountPrice().doubleValue();
                    } else {
                        price = vipCardBean.getCardPrice().doubleValue();
                    }
                    // If both prices are zero or negative, only a toast appears and no pay dialog
                    // opens.
                    if (price <= 0)
                        TToast.showShort(this, "支付金额必须大于0");
                    else {
                        final VipCardOnlinePayDialog dialog = new VipCardOnlinePayDialog(context,price);
                        // Pay type 0 means WeChat and 1 means Alipay; the dialog is passed along
                        // so the later callbacks can dismiss it.
                        dialog.setPayChoosen(new VipCardOnlinePayDialog.PayChoosen() {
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
                }
                break;
        }
    }

    /**
     * 改变
     */
    public void channge() {
        // Does nothing while no option is selected. For example, validity 12 with discount 0 and
        // price 199 shows "12个月" and "￥199.0", because a float's string form keeps ".0".
        if (vipCardBean != null) {
            vipCardTime.setText(vipCardBean.getValidityMonth() + "个月");
            if (vipCardBean.getCardDiscountPrice().floatValue() > 0) {
                vipCardPrice.setText("￥" + vipCardBean.getCardDiscountPrice().floatValue());
            } else {
                vipCardPrice.setText("￥" + vipCardBean.getCardPrice().floatValue());
            }
        }
    }

    /**
     * 保存支付信息
     *
     * @param payType            支付类型 0：微信 1：支付宝
     * @param vipCardOnlinePayDialog 支付对话框
     */
    public void savePayInfo(final int payType, final VipCardOnlinePayDialog vipCardOnlinePayDialog) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        // The purchase is recorded for the selected option's cardId.
        params.put("cardId", vipCardBean.getCardId() + "");
        OkHttpUtil.postAsyn(context, "https://www.shop.example/api/member/saveVipCardBuy", new BeanCallback<String>() {
            @Override
            public void onResponse(String result, int requestCode) {
                Log.d(TAG, "onResponse: response = " + result);
                // Only code 200 proceeds; any other code dismisses the dialog and shows a failure
                // toast.
                if (Integer.valueOf(200).equals(JsonUtil.toInteger(result, "code"))) {
                    // buyId is read as a string from datas.buyId, parsed, and sent as payId to the
                    // payment request.
                    int buyId  = Integer.valueOf(JsonUtil.toString(result, "datas","buyId"));
                    if (payType == 0) {
                        requestWXpay(buyId,vipCardOnlinePayDialog);
                    } else if (payType == 1) {
                        requestAlipay(buyId, vipCardOnlinePayDialog);
                    }
                }else {
                    if (vipCardOnlinePayDialog != null && vipCardOnlinePayDialog.isShowing()){
                        vipCardOnlinePayDialog.dismiss();
                    }
                    TToast.showShort(context, "生成支付信息失败");
                }
            }

            @Override
            public void response(String result) {}
        }, params);
    }


    /**
     * 微信支付
     * @param memberVipBuyId
     * @param vipCardOnlinePayDialog
     */
    private void requestWXpay(int memberVipBuyId, final VipCardOnlinePayDialog vipCardOnlinePayDialog) {
        HashMap<String, String> params = new HashMap();
        params.put("token", application.getToken());
        params.put("payId", memberVipBuyId + "");
        OkHttpUtil.postAsyn(context, "https://www.shop.example/api/member/buy/pay/app/vipCardBuyWxpay", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                // The dialog is dismissed before branching, so it closes whether or not the SDK is
                // invoked.
                if (vipCardOnlinePayDialog != null && vipCardOnlinePayDialog.isShowing()){
                    vipCardOnlinePayDialog.dismiss();
                }
                // isPayed 1 means the server already counts the purchase as paid, so the success
                // screen opens without calling the SDK.
                int isPayed = JsonUtil.toInteger(result, "isPayed");
                if (isPayed == 1) {
                    startActivity(new Intent(context, VipCardPaySuccessActivity.class));
                } else {
                    // 微信支付参数
                    WXPayReq wxPayReq = JsonUtil.toBean(result, "payParam", new TypeToken<WXPayReq>() {}.getType());
                    // The API instance and PayReq use the appid from payParam, and the remaining
                    // signed fields are copied one to one.
                    IWXAPI wxApi = WXAPIFactory.createWXAPI(context, wxPayReq.getAppid());
                    PayReq req = new PayReq();
                    req.appId = wxPayReq.getAppid();
                    req.partnerId = wxPayReq.getPartnerid();
                    req.prepayId = wxPayReq.getPrepayid();
                    req.nonceStr = wxPayReq.getNoncestr();
                    req.timeStamp = wxPayReq.getTimestamp();
                    // The package value is read straight from payParam by its key instead of from
                    // WXPayReq.
                    req.packageValue = JsonUtil.toString(result, "payParam", "package");
                    req.sign = wxPayReq.getSign();
                    // extData "vipCard" travels with the request and comes back in the WeChat pay
                    // response.
                    req.extData = "vipCard";
                    wxApi.sendReq(req);
                }
            }
        }, params);
    }

    /**
     * 支付宝支付
     * @param payId
     * @param vipCardOnlinePayDialog
     */
    private void requestAlipay(int payId,  final VipCardOnlinePayDialog vipCardOnlinePayDialog) {
        HashMap<String, String> params = new HashMap();
        params.put("token", application.getToken());
        params.put("payId", payId + "");
        OkHttpUtil.postAsyn(context, "https://www.shop.example/api/member/buy/pay/app/vipCardBuyAlipay", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                if (vipCardOnlinePayDialog != null && vipCardOnlinePayDialog.isShowing()){
                    vipCardOnlinePayDialog.dismiss();
                }
                // The payId from this response, not the buyId sent, goes to the Alipay helper.
                String payId = JsonUtil.toString(result, "payId");
                int isPayed = JsonUtil.toInteger(result, "isPayed");
                if (isPayed == 1) {
                    startActivity(new Intent(context, VipCardPaySuccessActivity.class));
                } else {
                    // 阿里支付
                    PayDemoActivity payDemoActivity = new PayDemoActivity(context, JsonUtil.toString(result, "payParamString"));
                    payDemoActivity.setPayId(payId);
                    payDemoActivity.setExtData("vipCard");
                    payDemoActivity.doPay();
                }
            }
        }, params);
    }


}
