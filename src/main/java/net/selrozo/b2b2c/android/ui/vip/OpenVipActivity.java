/*
 * Runs the membership purchase screen. It loads the user's membership state and the cards for
 * sale, lists the cards as options, and pays for the chosen card through WeChat or Alipay.
 * onCreate reads the launch extras and builds the list, then getCardHome fetches the data; setData
 * fills the header views and the option list, and initPrice shows the selected price. Paying is
 * two requests: saveVipCardBuy returns a buy id, then the WeChat or Alipay endpoint returns
 * parameters that are handed to that payment SDK. An EventBus Integer 999 marks a successful
 * payment, which triggers a refetch and then the success dialog; mIndex is the selection shared by
 * the list, the price label and pay.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.pay.PayDemoActivity;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.BuyVipPayBean;
import net.selrozo.b2b2c.android.bean.VipComboBean;
import net.selrozo.b2b2c.android.bean.WXPayReq;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.dialog.BuyVipDialog;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.ui.equity.EquityActivity;
import net.selrozo.b2b2c.android.ui.vip.adapter.VipComboAdapter;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OpenVipActivity extends BaseActivity {


    /**
     * These fields are filled by the generated ViewBinder and set back to null when it unbinds.
     */
    ImageView                  mBtnBack;
    FrameLayout                mRlTop;
    TextView                   mTvEquityAmount;
    LinearLayout               mLlEquity;
    ImageView                  mIvAvatar;
    TextView                   mTvVipName;
    TextView                   mTvVipMoneyCal;
    RelativeLayout             mRlUserInfo;
    LinearLayout               mLlNoLogin;
    TextView                   mTvText1;
    TextView                   mTvThriftAmount;
    ImageView                  mIvCal;
    RelativeLayout             mRlCard;
    FrameLayout                mFlVip;
    RelativeLayout             mRlVip;
    RecyclerView               mRv;
    ImageView                  mVipPayWechatSeletor;
    RelativeLayout             mVipPayWechat;
    ImageView                  mVipPayAlipaySelector;
    RelativeLayout             mVipPayAlipay;
    ImageView                  mIvBtmAgreement;
    LinearLayout               mBuyVipAgreementBg;
    TextView                   mTv;
    TextView                   mTvPrice;
    LinearLayout               mLl;
    TextView                   mTvPay;
    TextView                   mTvType;
    LinearLayout               mLlPay;

    /**
     * Read from the launch intent. When true, pay sends an isDraw parameter and the success dialog
     * may offer a lottery.
     */
    private boolean isDraw = false;
    /**
     * Optional value from the launch intent. Wherever it is empty, the server's specialId is used
     * in its place.
     */
    private String lotteryId;

    private CustomProgressDialog mProgressDialog;
    /**
     * The most recently parsed server response. It stays null until the first successful fetch,
     * and pay does nothing while it is null.
     */
    private BuyVipPayBean        mVipBuyBean;

    /**
     * The adapter holds this same list object, so setData clears and refills it in place rather
     * than replacing it.
     */
    private List<VipComboBean> data = new ArrayList<>(3);
    private VipComboAdapter    mAdapter;
    /**
     * Index into data. Its starting value comes from the "type" extra without any range check, and
     * initPrice reads data.get(mIndex), so the value must be smaller than the size of the list
     * that is built.
     */
    private int                mIndex = 0;
    /**
     * Set in pay before the order is placed and read later by showPayResultPopup.
     */
    private boolean            canLottery;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_pay_buy_vip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields are used straight after this call, so they must already be bound by the
        // time it returns.
        super.onCreate(savedInstanceState);
        // Subscribes to the Integer payment event handled in onEvent; onDestroy removes the
        // subscription.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.navigation_gray)
                .navigationBarDarkIcon(true)
                .statusBarColor("#1F1F1F")
                .titleBar(mRlTop)
                .init();
        mIvBtmAgreement.setSelected(true);
        mProgressDialog = CustomProgressDialog.createDialog(context);
        // The default of 0 selects the first option, which setData always fills with the red card.
        mIndex = getIntent().getIntExtra("type", 0);
        isDraw = getIntent().getBooleanExtra("isDraw", false);
        lotteryId = getIntent().getStringExtra("lotteryId");
        // initView has to run first because it creates mAdapter, which initListener uses. The
        // fetch runs last, once the list and listener are in place.
        initView();
        initListener();
        getCardHome();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the option that is already selected does nothing. Any other tap moves the
            // selection, refreshes the price label and redraws the list.
            if (position != mIndex) {
                mIndex = position;
                mAdapter.setSelected(position);
                initPrice();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        // WeChat is the default payment method, and onViewClicked keeps exactly one of the two
        // methods selected.
        mVipPayWechat.setSelected(true);
        mVipPayAlipay.setSelected(false);
        mAdapter = new VipComboAdapter(data);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The divider is transparent, so it only adds 12dp of space between the cards.
        mRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp12)
                .colorResId(com.hn.library.R.color.transparent)
                .build());
        mRv.setAdapter(mAdapter);
    }

    private void getCardHome() {
        mProgressDialog.show();
        HttpUtils.getInstance().openMember(json ->{
            try {
                // If parsing fails, toBean returns null, so the progress dialog is closed and
                // setData is skipped.
                mVipBuyBean = (BuyVipPayBean) JsonUtil.toBean(json, BuyVipPayBean.class);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // The progress dialog opened above is closed either here or at the end of setData.
            if (mVipBuyBean == null) {
                mProgressDialog.dismiss();
                return;
            }
            setData();
        });
    }

    /**
     * Clears and rebuilds the option list from mVipBuyBean and updates the header. It must only
     * run after a successful fetch.
     */
    private void setData() {
        data.clear();
        mRlCard.setSelected(mVipBuyBean.getMemberType() == 4);
        // A memberType of 0 shows the not-logged-in panel and hides the equity row, the user info,
        // the name and the avatar. Any other value shows them.
        mLlNoLogin.setVisibility(mVipBuyBean.getMemberType() == 0 ? View.VISIBLE : View.GONE);
        mLlEquity.setVisibility(mVipBuyBean.getMemberType() != 0 ? View.VISIBLE : View.GONE);
        mRlUserInfo.setVisibility(mVipBuyBean.getMemberType() != 0 ? View.VISIBLE : View.GONE);
        mTvVipName.setText(mVipBuyBean.getMemberType() != 0 ? mVipBuyBean.getMemberName() : "");
        LoadImage.loadRemoteCircleImg(context, mIvAvatar, mVipBuyBean.getMemberType() != 0 ? mVipBuyBean.getAvatarUrl() : "");
        // Types 0 and 1 show the possible saving per year from provinceAmount, formatted as
        // "%s/年". Every other type shows the amount already saved, taken from getProvince().
        mTvText1.setText(mVipBuyBean.getMemberType() == 0 || mVipBuyBean.getMemberType() == 1
                ? "开通会员可省" : "会员期间已为您省");
        mTvThriftAmount.setText(mVipBuyBean.getMemberType() == 0 || mVipBuyBean.getMemberType() == 1
                ? String.format("%s/年", ShopHelper.getPriceString(mVipBuyBean.getProvinceAmount())) : ShopHelper.getPriceString(mVipBuyBean.getProvince().doubleValue()));
        mTvEquityAmount.setText(ShopHelper.getPriceString(mVipBuyBean.getEquityAmount()));
        // Chooses the badge for member types 1 to 4; any other value leaves the current drawable
        // as it is. setBounds is needed because setCompoundDrawables uses the drawable's bounds as
        // they are and does not size it.
        switch (mVipBuyBean.getMemberType()) {
            case 1:
                Drawable drawable = getResources().getDrawable(R.drawable.vip_common_icon);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mTvVipMoneyCal.setCompoundDrawables(drawable, null, null, null);
                break;
            case 2:
                Drawable drawable1 = getResources().getDrawable(R.drawable.vip_try_out_icon);
                drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
                mTvVipMoneyCal.setCompoundDrawables(drawable1, null, null, null);
                break;
            case 3:
                Drawable drawableA = getResources().getDrawable(R.drawable.vip_white_icon);
                drawableA.setBounds(0, 0, drawableA.getIntrinsicWidth(), drawableA.getIntrinsicHeight());
                mTvVipMoneyCal.setCompoundDrawables(drawableA, null, null, null);
                break;
            case 4:
                Drawable draw = getResources().getDrawable(R.drawable.vip_red_icon);
                draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
                mTvVipMoneyCal.setCompoundDrawables(draw, null, null, null);
                break;
        }
        List<BuyVipPayBean.CardBean> whiteCard = mVipBuyBean.getWhiteCard();
        List<BuyVipPayBean.CardBean> redCard   = mVipBuyBean.getRedCard();
        // The red card always becomes the first entry, taken from redCard.get(0), so the response
        // must contain at least one red card.
        VipComboBean vipComboBeanRed = new VipComboBean();
        vipComboBeanRed.setVipType("红卡会员");
        vipComboBeanRed.setBoutique(true);
        vipComboBeanRed.setPrice(redCard.get(0).getCardPrice());
        vipComboBeanRed.setCardId(redCard.get(0).getCardId());
        vipComboBeanRed.setEquityAmount(redCard.get(0).getEquity());
        vipComboBeanRed.setCoupon(redCard.get(0).getVoucher());
        vipComboBeanRed.setType(redCard.get(0).getType());
        vipComboBeanRed.setCardType(redCard.get(0).getCardType());
        vipComboBeanRed.setValidityDay(redCard.get(0).getValidityDay());
        data.add(vipComboBeanRed);
        // White cards are added in the order the server sends them. Only type 3 (yearly) and type
        // 2 (monthly) are added; entries of any other type are skipped.
        for (int i = 0; i < whiteCard.size(); i++) {
            VipComboBean vipComboBeanWhite = new VipComboBean();
            vipComboBeanWhite.setBoutique(false);
            vipComboBeanWhite.setType(whiteCard.get(i).getType());
            vipComboBeanWhite.setCardType(whiteCard.get(i).getCardType());
            vipComboBeanWhite.setCardId(whiteCard.get(i).getCardId());
            vipComboBeanWhite.setValidityDay(whiteCard.get(i).getValidityDay());
            if (whiteCard.get(i).getType() == 3) {
                vipComboBeanWhite.setVipType("白卡会员");
                vipComboBeanWhite.setPrice(whiteCard.get(i).getCardPrice());
                vipComboBeanWhite.setEquityAmount(whiteCard.get(i).getEquity());
                vipComboBeanWhite.setCoupon(whiteCard.get(i).getVoucher());
                this.data.add(vipComboBeanWhite);
            } else if(whiteCard.get(i).getType() == 2){
                vipComboBeanWhite.setVipType("月卡会员");
                vipComboBeanWhite.setPrice(whiteCard.get(i).getCardPrice());
                vipComboBeanWhite.setEquityAmount(whiteCard.get(i).getEquity());
                vipComboBeanWhite.setCoupon(whiteCard.get(i).getVoucher());
                this.data.add(vipComboBeanWhite);
            }
        }
        // The selection is applied before the price is shown. The payment popup runs after the
        // rebuild so that it reads the refreshed mVipBuyBean.
        mAdapter.setSelected(mIndex);
        initPrice();
        showPayResultPopup();
        mAdapter.notifyDataSetChanged();
        mProgressDialog.dismiss();
    }

    private void showPayResultPopup() {
        // The flag is set only by the 999 event and cleared here, so the success dialog appears
        // once for each payment event.
        if(isPaySuccess){
            isPaySuccess = false;
            BuyVipDialog buyVipDialog;
            buyVipDialog = new BuyVipDialog(this,
                    3,
                    isDraw && canLottery,
                    mVipBuyBean.getVipBuyChance(),
                    application);
            buyVipDialog.setLotteryId(TextUtils.isEmpty(lotteryId) ? mVipBuyBean.getSpecialId():lotteryId);
            // The "lottery" back action closes this screen; any other text leaves it open.
            buyVipDialog.setOnBackListener(backText -> {
                if(backText.equals("lottery")){
                    finish();
                }
            });
            buyVipDialog.show();
            // Passes the buy type that pay recorded on the application, together with the
            // refreshed card type and expiry date.
            buyVipDialog.setSuccessVip(application.getBuyCardType(),mVipBuyBean.getCardType(),"有效期至"+mVipBuyBean.getExpireDate());
        }
    }

    private void initPrice() {
        mTvPrice.setText(ShopHelper.getPriceString(data.get(mIndex).getPrice()));
        // The label depends only on the position: 0 means red card for one year, 1 white card for
        // one year, 2 white card for one month. This relies on the server listing the yearly white
        // card before the monthly one; any other index keeps the previous label.
        switch (mIndex) {
            case 0:
                mTvType.setText("您选择的是红卡会员1年");
                break;
            case 1:
                mTvType.setText("您选择的是白卡会员1年");
                break;
            case 2:
                mTvType.setText("您选择的是白卡会员1月");
                break;
        }
    }

    public void onViewClicked(View view) {
        // Every click listener attached by the ViewBinder ends up here, and the view id decides
        // the action.
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.iv_get_vip: //获取会员
                startActivity(new Intent(context, GetVipActivity.class));
                break;
            case R.id.iv_cal:
                // Dialog mode 1 is used for member types 0 and 1 and mode 2 for all others, the
                // same split setData uses for the saving text.
                new BuyVipDialog(context, mVipBuyBean.getMemberType() == 0 || mVipBuyBean.getMemberType() == 1 ? 1 : 2).show();
                break;
            case R.id.ll_pay:
                pay();
                break;
            case R.id.vip_pay_wechat:
                mVipPayWechat.setSelected(true);
                mVipPayAlipay.setSelected(false);
                break;
            case R.id.vip_pay_alipay:
                mVipPayWechat.setSelected(false);
                mVipPayAlipay.setSelected(true);
                break;
            case R.id.buy_vip_agreement_bg: //协议
                startActivity(new Intent(activity, VipAgreementActivity.class));
                break;
            case R.id.ll_equity:
                startActivity(new Intent(context, EquityActivity.class));
                break;
        }
    }

    /**
     * 支付
     */
    private void pay() {
        if (mVipBuyBean == null) return;
        String cardIdT = "0";
        //套餐类型
        int position = data.get(mIndex).getType();
        int pay = data.get(mIndex).getCardType();
        int nowCard = mVipBuyBean.getCardType();
        // Records on the application what kind of purchase this is, based on the current card, for
        // the success dialog. For example, current card 2 with chosen cardType 4 stores 2. Current
        // card 4 with chosen cardType 2 shows a toast and stops. A current card of 3 or any other
        // value leaves the stored type as it was.
        switch (nowCard) {
            case 0://无
                application.setBuyCardType(0);
                break;
            case 1: //普卡
            case 2: //白卡
                if (pay == 2) {
                    application.setBuyCardType(1);
                }
                if (pay == 4) {
                    application.setBuyCardType(2);
                }
                break;
            case 4: //红卡
                if (pay == 2) {
                    TToast.showShort(OpenVipActivity.this, "您已是红卡会员，享全部会员权益，不能降级购买哦");
                    return;
                }
                if (pay == 4) {
                    application.setBuyCardType(1);
                }
                break;
        }
        // Maps the choice to a code: cardType 2 with type 2 gives "1", cardType 2 with type 3
        // gives "2", and cardType 4 with type 3 gives "3". Everything else stays "0".
        if (pay == 2) {
            if (position == 2) {
                cardIdT = "1";
            } else if (position == 3) {
                cardIdT = "2";
            }
        } else if (pay == 4) {
            if (position == 3) {
                cardIdT = "3";
            }
        }
        // This is a substring check, so a vipType of "2,3" matches both "2" and "3".
        canLottery = mVipBuyBean.getVipType().contains(cardIdT);
        boolean wePay = mVipPayWechat.isSelected();
        boolean aliPay = mVipPayAlipay.isSelected();
        if (!aliPay && !wePay) {
            TToast.showShort(OpenVipActivity.this, "请选择支付方式");
            return;
        }
        // The dialog stays open until the payment-parameter response arrives or the order request
        // fails.
        mProgressDialog.show();
        HashMap param = new HashMap();
        param.put("token", application.getToken());
        if(isDraw){
            //需要摇奖 则生成- lotteryId用前端自行输入的
            param.put("isDraw", TextUtils.isEmpty(lotteryId) ? mVipBuyBean.getSpecialId() :lotteryId);
        }
        param.put("cardId", data.get(mIndex).getCardId() + "");
        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/saveVipCardBuy", new BeanCallback<String>() {
            @Override
            public void onResponse(String json, int id) {
                Integer code = JsonUtil.toInteger(json, "code");
                // A null or non-200 code counts as failure. On success, buyId must parse as an
                // integer before it becomes the payId for the next request.
                if (code != null && code == 200) {
                    int payId = Integer.valueOf(JsonUtil.toString(json, "datas", "buyId"));
                    if (aliPay) {
                        alipay(payId);
                    } else if (wePay) {
                        wxPay(payId);
                    }
                } else {
                    mProgressDialog.dismiss();
                    TToast.showShort(OpenVipActivity.this, "购买失败，请稍后重试");
                }
            }

            @Override
            public void response(String json) {
                // the raw response is handled in onResponse
            }
        }, param);
    }

    /**
     * 微信支付
     */
    private void wxPay(int payId) {
        HashMap param = new HashMap();
        param.put("token", application.getToken());
        param.put("payId", payId + "");
        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/buy/pay/app/vipCardBuyWxpay", new BeanCallback<String>() {

            @Override
            public void response(String json) {
                // Checks the dialog first, since it may already be dismissed by the time this
                // response arrives.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Reads the WeChat pay fields from the payParam object, except for "package",
                // which is read by key as a plain string.
                WXPayReq wxPayReq = (WXPayReq) JsonUtil.toBean(json, "payParam",
                        new TypeToken<WXPayReq>() {
                        }.getType());
                IWXAPI wxapi = WXAPIFactory.createWXAPI(context, wxPayReq.getAppid());
                PayReq req = new PayReq();
                req.appId = wxPayReq.getAppid();
                req.partnerId = wxPayReq.getPartnerid();
                req.prepayId = wxPayReq.getPrepayid();
                req.nonceStr = wxPayReq.getNoncestr();
                req.timeStamp = wxPayReq.getTimestamp();
                req.packageValue = JsonUtil.toString(json, "payParam", "package");
                req.sign = wxPayReq.getSign();
                // The WeChat SDK returns extData in its payment response, so the "vipCard" tag
                // identifies this payment when the result comes back.
                req.extData = "vipCard";
                wxapi.sendReq(req);
            }
        }, param);
    }

    /**
     * 支付宝支付
     */
    private void alipay(int payId) {
        HashMap param = new HashMap();
        param.put("token", application.getToken());
        param.put("payId", payId + "");
        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/buy/pay/app/vipCardBuyAlipay", new BeanCallback<String>() {

            @Override
            public void response(String json) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                String payIdT = JsonUtil.toString(json, "payId");
                // Hands the signed Alipay order string to PayDemoActivity, together with the
                // server's payId and the same "vipCard" tag, and starts payment with doPay.
                PayDemoActivity payDemoActivity = new PayDemoActivity(context, JsonUtil.toString(json, "payParamString"));
                payDemoActivity.setPayId(payIdT);
                payDemoActivity.setExtData("vipCard");
                payDemoActivity.doPay();
            }
        }, param);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events are not delivered to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set by onEvent and used up by showPayResultPopup once the refetch has finished.
     */
    private boolean isPaySuccess;
    @Subscribe
    public void onEvent(Integer msg) {
        // Only 999 is handled; other Integer events are ignored. The refetch ends in setData,
        // which shows the success dialog.
        switch (msg){
            case 999:
                isPaySuccess = true;
                getCardHome();
                break;
        }
    }
}
