/*
 * Runs the VIP card purchase screen: it loads the member's card offers, lets the user pick a card
 * and a payment channel, records the purchase on the server and then starts WeChat Pay or Alipay.
 * onResume calls initData, which rebuilds mData and re-runs the item click listener for
 * lastPosition; that click calls setBottomPrice, which sets mSelectedVipTypeBean and the price and
 * summary text. The commit button runs pay, which posts saveVipCardBuy and passes the returned
 * buyId to wxPay or alipay. An EventBus Integer 999 shows the loading dialog and reloads the data.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.pay.PayDemoActivity;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityPayBuyVipBinding;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.VipTypeAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.BuyVipPayBean;
import net.selrozo.b2b2c.android.bean.WXPayReq;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.dialog.BuyVipDialog;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.GridItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Uses the activity, context and application fields of BaseActivity for intents, requests and the
 * login token.
 */
public class VipBuyPayActivity extends BaseActivity {

    private ActivityPayBuyVipBinding mBind;

    /**
     * Backs the grid and is refilled in place by initData rather than replaced; lastPosition
     * indexes into it.
     */
    private List<BuyVipPayBean.CardBean> mData = new ArrayList<>();
    /**
     * 选中item的位置
     */
    private int lastPosition =0;

    /**
     * Starts from the selectedIndex intent extra in initView; pay sets it to 0 for a cardType 2
     * card and to 1 for a cardType 4 card.
     */
    private int selectedIndex = 0;

    private VipTypeAdapter mVipAdapter;

    private CustomProgressDialog mLoadingDialog;

    /**
     * Holds the latest member data from openMember; its card type, deduction, probation state and
     * vipType drive the price, the summary text and pay. Until the first load succeeds it is null,
     * so pay and the money-calculation tap do nothing.
     */
    private BuyVipPayBean mBuyVipPayBean;

    private Boolean pay=false;

    private boolean isDraw = false; // 是否是抽奖过来的

    /**
     * Sent as the isDraw request value when present; otherwise the bean's specialId is sent.
     */
    private String lotteryId;

    private boolean canLottery; // 是否可以抽奖

    @Override
    protected void setView() {

        mBind = DataBindingUtil.setContentView(this, R.layout.activity_pay_buy_vip);
    }

    private boolean isPaySuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isDraw = getIntent().getBooleanExtra("isDraw", false); // 兼容抽奖页面
        lotteryId = getIntent().getStringExtra("lotteryId");

        // Registered here and released in onDestroy, so onEvent receives events for the activity's
        // whole life; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);

        initView();

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, e.g. when returning from the agreement page, GetVipActivity or
        // a payment app.
        initData();
    }

    private void initListener() {
        mBind.buyVipAgreementBg.setOnClickListener(view -> {
            startActivity(new Intent(activity, VipAgreementActivity.class));
        });
        // Each payment row selects its own indicator and clears the other one; pay reads these two
        // selectors to choose the channel.
        mBind.vipPayWechat.setOnClickListener(view -> {
            mBind.vipPayWechatSeletor.setSelected(true);
            mBind.vipPayAlipaySelector.setSelected(false);
        });
        mBind.vipPayAlipay.setOnClickListener(view -> {
            mBind.vipPayWechatSeletor.setSelected(false);
            mBind.vipPayAlipaySelector.setSelected(true);
        });
        mBind.btnCommitOrder.setOnClickListener(view -> {
            pay();
        });
        // Opens the dialog with index 3 when the bean's cardType is 1 or 2 and with index 4 when
        // it is 4; cardType 0 or any other value does nothing.
        mBind.tvVipMoneyCal.setOnClickListener(view -> {

            if (mBuyVipPayBean == null) {
                return;
            }
            int cardType = mBuyVipPayBean.getCardType();
            switch (cardType) {
                case 0:

                    break;
                case 2:
                case 1:
                    calDialog(3);
                    break;
                case 4:
                    calDialog(4);
                    break;
                default:
                    break;
            }


        });
    }

    /**
     * Shows a BuyVipDialog built with 2, then passes it the card type index chosen by the
     * tvVipMoneyCal listener.
     */
    private void calDialog(int cardTypeIndex) {
        BuyVipDialog dialog = new BuyVipDialog(activity, 2);
        dialog.show();
        dialog.setCardTypeIndex(cardTypeIndex);
    }

    /**
     * Records the buy card type on the application, computes vipType and canLottery, checks the
     * payment channel, then posts saveVipCardBuy; the payment call follows only from the server
     * reply.
     */
    private void pay() {
        // Both stay null until initData has loaded and a card has been selected, so a tap before
        // then is ignored.
        if (mBuyVipPayBean == null || mSelectedVipTypeBean == null) {
            return;
        }

        int type = mSelectedVipTypeBean.getType();

        int cardType = mBuyVipPayBean.getCardType();

        String vipType = "0";
        // Maps the bean's cardType and the selected card's cardType to a buy card type: 0 gives 0;
        // 1 or 2 gives 1 with a cardType 2 card and 2 with a cardType 4 card; 4 gives 1 with a
        // cardType 4 card and refuses a cardType 2 card with a toast. Other combinations leave the
        // application value unchanged.
        switch (cardType) {
            case 0:
                application.setBuyCardType(0);
                break;
            case 1:
            case 2:
                if (mSelectedVipTypeBean.getCardType() == 2) {
                    application.setBuyCardType(1);
                }
                if (mSelectedVipTypeBean.getCardType() == 4) {
                    application.setBuyCardType(2);
                }
                break;
            case 4:
                if (mSelectedVipTypeBean.getCardType() == 2) {
                    TToast.showShort(this, "您已经是红卡会员，不能降级购买");
                    return;
                } else if (mSelectedVipTypeBean.getCardType() == 4) {
                    application.setBuyCardType(1);
                }
                break;
        }
        // cardType 2 gives "1" for type 2, "2" for type 3 and "0" otherwise; cardType 4 gives "3"
        // for type 3 and "0" otherwise; any other cardType keeps "0".
        int cardType1 = mSelectedVipTypeBean.getCardType();
        switch (cardType1) {
            case 2:
                selectedIndex = 0;
                if (type == 2) {
                    vipType = "1";
                } else if (type == 3) {
                    vipType = "2";
                } else {
                    vipType = "0";
                }
                break;
            case 4:
                selectedIndex = 1;
                if (type == 3) {
                    vipType = "3";
                } else {
                    vipType = "0";
                }
                break;
        }


        // Example: a cardType 4, type 3 card gives vipType "3", so canLottery is true only when
        // the bean's vipType contains "3". This and the buy card type are set before the channel
        // check, so they are kept even if pay returns there.
        canLottery = mBuyVipPayBean.getVipType().contains(vipType);

        boolean isAlipay = mBind.vipPayAlipaySelector.isSelected(),
                isWxPay = mBind.vipPayWechatSeletor.isSelected();
        // WeChat is preselected in initView, so this toast shows only when both selectors are
        // cleared.
        if (!isAlipay && !isWxPay) {
            TToast.showShort(this, "请选择支付方式");
            return;
        }

        // Stays up across both requests until one of the reply handlers dismisses it.
        mLoadingDialog.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        if (isDraw) {  // 是否是参与抽奖
            // Example: opened with isDraw true and no lotteryId extra, the bean's specialId is
            // sent as the isDraw value.
            map.put("isDraw", TextUtils.isEmpty(lotteryId) ? mBuyVipPayBean.getSpecialId() : lotteryId);
        }
        // The card is identified to the server only by cardId; the price and deduction shown on
        // screen are not sent.
        map.put("cardId", String.valueOf(mSelectedVipTypeBean.getCardId()));

        // This callback handles the reply in onResponse; its response method is left empty.
        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/saveVipCardBuy", new BeanCallback<String>() {
            @Override
            public void response(String result) {

            }

            @Override
            public void onResponse(String json, int goodsId) {
                Integer code = JsonUtil.toInteger(json, "code");
                // Only code 200 goes on to a payment call, whose wxPay or alipay callback dismisses
                // the loading dialog. Any other code, or none, dismisses it here.
                switch (code == null ? 0 : code) {
                    // buyId is read from datas as a string and parsed; Integer.valueOf throws
                    // NumberFormatException if it is missing or not numeric.
                    case 200: // 成功
                        // 获取会员buyId
                        Integer id = Integer.valueOf(JsonUtil.toString(json, "datas", "buyId"));
                        // isAlipay and isWxPay were captured before the request, so a selector
                        // toggled while waiting does not change the channel.
                        if (isAlipay) { // 支付宝
                            alipay(id);
                        } else if (isWxPay) { // 微信
                            wxPay(id);
                        }
                        break;
                    default:
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                        break;

                }
            }
        }, map);
    }

    /**
     * Asks the server for WeChat Pay parameters for the buy record created by saveVipCardBuy and
     * hands them to the WeChat SDK.
     */
    private void wxPay(int buyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("payId", "" + buyId);
        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/buy/pay/app/vipCardBuyWxpay", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                // payParam is parsed into WXPayReq for the signed fields, and its appId also
                // creates the IWXAPI instance.
                WXPayReq wxPayReq = JsonUtil.toBean(result, "payParam", new TypeToken<WXPayReq>() {
                }.getType());

                IWXAPI wxAPI = WXAPIFactory.createWXAPI(context, wxPayReq.getAppid());

                PayReq req = new PayReq();
                req.appId = wxPayReq.getAppid();
                req.partnerId = wxPayReq.getPartnerid();
                req.prepayId = wxPayReq.getPrepayid();
                req.nonceStr = wxPayReq.getNoncestr();
                req.timeStamp = wxPayReq.getTimestamp();
                // The package value is read from payParam by key, not from WXPayReq.
                req.packageValue = JsonUtil.toString(result, "payParam", "package");
                req.sign = wxPayReq.getSign();
                // Tagged vipCard, as the Alipay path is.
                req.extData = "vipCard";
                wxAPI.sendReq(req);
            }
        }, map);
    }

    /**
     * Same flow as wxPay for Alipay: the server reply supplies payParamString and payId, which
     * PayDemoActivity takes before doPay starts the payment.
     */
    private void alipay(int buyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("payId", "" + buyId);
        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/buy/pay/app/vipCardBuyAlipay", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                String payId = JsonUtil.toString(result, "payId");
                PayDemoActivity payDemoActivity = new PayDemoActivity(context, JsonUtil.toString(result, "payParamString"));
                payDemoActivity.setPayId(payId);
                payDemoActivity.setExtData("vipCard");
                payDemoActivity.doPay();
            }
        }, map);
    }

    private BuyVipPayBean.CardBean mSelectedVipTypeBean;


    /**
     * Handles a card tap and is also re-run by initData for lastPosition.
     */
    private RRecyclerAdapter.OnItemClickListener mOnItemClickListener = new RRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, final int position) {
            BuyVipPayBean.CardBean item = mData.get(position);
            if (item.getIndex() == 4) { // 黑卡
                TToast.showShort(VipBuyPayActivity.this, "黑卡将有更强大权益，开发中，敬请期待");
                return;
            }
            if (item.getIndex() == 3) { // 快速成为黑卡会员
                startActivity(new Intent(VipBuyPayActivity.this, GetVipActivity.class));
                return;
            }
            // Clears the previous card, marks the tapped one and refreshes both rows; when
            // position equals lastPosition, as on a reload, that same card ends up selected.
            mData.get(lastPosition).isSelected = false;
            mVipAdapter.notifyItemChanged(lastPosition);
            item.isSelected = true;
            lastPosition = position;
            mVipAdapter.notifyItemChanged(position);
            // setBottomPrice reads lastPosition, so it must come after the assignment above.
            setBottomPrice();
        }
    };

    private void initView() {
        selectedIndex = getIntent().getIntExtra("selectedIndex", 0);

        mLoadingDialog = CustomProgressDialog.createDialog(this);
        // The agreement indicator and WeChat start selected; Alipay starts cleared.
        mBind.ivBtmAgreement.setSelected(true);
        mBind.vipPayWechatSeletor.setSelected(true);
        mBind.vipPayAlipaySelector.setSelected(false);


        mVipAdapter = new VipTypeAdapter(this);
        mVipAdapter.setDatas(mData);
        mVipAdapter.setOnItemClickListener(mOnItemClickListener);
        // Three-column grid with dp10 spacing; nested scrolling is turned off for the list.
        mBind.rv.setLayoutManager(new GridLayoutManager(this, 3));
        mBind.rv.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp10)));
        mBind.rv.setNestedScrollingEnabled(false);
        mBind.rv.setAdapter(mVipAdapter);
    }

    private void initData() {
        HttpUtils.getInstance().openMember((result) -> {

            try {
                // A parse exception leaves the earlier bean in place, so the null return below
                // stops only a load with no bean at all.
                mBuyVipPayBean = JsonUtil.toBean(result, BuyVipPayBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mBuyVipPayBean == null) {
                return;
            }
            // Closes the dialog that onEvent shows after a payment.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // The grid is rebuilt on each load: white cards as index 1, then red cards as index 2.
            // The card at lastPosition is selected again, as a tap selects it, while it is still in the list.
            mData.clear();
            for (BuyVipPayBean.CardBean card : mBuyVipPayBean.getWhiteCard()) {
                card.setIndex(1);
                mData.add(card);
            }
            for (BuyVipPayBean.CardBean card : mBuyVipPayBean.getRedCard()) {
                card.setIndex(2);
                mData.add(card);
            }
            mVipAdapter.notifyDataSetChanged();
            // If the reloaded list has no item at lastPosition, no card is reselected and
            // mSelectedVipTypeBean keeps the earlier card. The listener ignores its view argument,
            // so null is passed.
            if (lastPosition < mData.size()) {
                mOnItemClickListener.onItemClick(null, lastPosition);
            }
        });
    }

    /**
     * 设置底部vip 显示
     */
    private void setBottomPrice() {
        // Hidden first so the deduction note from an earlier selection goes away unless the branch
        // below shows it again.
        mBind.tvPriceDis.setVisibility(View.GONE);

        // The only assignment of mSelectedVipTypeBean; pay reads it.
        mSelectedVipTypeBean = mData.get(lastPosition);

        // The deduction applies only when the bean's cardType is 2 and a red card (index 2) is
        // chosen. Example: price 199.00 minus deduction 50.00 shows 149.00; with deduction 250.00
        // the result is below zero and 0.00 is shown.
        if ((mBuyVipPayBean.getCardType() == 2) && (mSelectedVipTypeBean.getIndex() == 2)) { // 要抵扣
            BigDecimal finalPrice = mSelectedVipTypeBean.getCardPrice().subtract(mBuyVipPayBean.getDeduction());
            if (finalPrice.compareTo(new BigDecimal(0)) <= 0) {
                mBind.vipCardPrice.setText("0.00");
            } else {
                mBind.vipCardPrice.setText(ShopHelper.getPriceString(finalPrice));
            }

            if (mBuyVipPayBean.getDeduction().compareTo(new BigDecimal(0)) > 0) { // 如果大于0才显示
                mBind.tvPriceDis.setText("（白卡余额抵扣" + ShopHelper.getPriceString(mBuyVipPayBean.getDeduction()) + "元）");
                mBind.tvPriceDis.setVisibility(View.VISIBLE);
            }
        } else {
            mBind.vipCardPrice.setText(ShopHelper.getPriceString(mData.get(lastPosition).getCardPrice()));
        }

        // A type 3 card with probationState 0 gets the bonus-month text; otherwise the wording
        // depends on the bean's cardType and whether a white (index 1) or red (index 2) card is
        // selected.
        if ((mSelectedVipTypeBean.getType() == 3) && (mBuyVipPayBean.getProbationState() == 0)) {
            mBind.buyConfirmContent.setText("您选择的是" + mData.get(lastPosition).getTypeString() + getLastStr(mData.get(lastPosition).getValidityDay()) + ",赠送1个月");
        } else {
            // For cardType 2 a white card reads as a renewal and a red card as an upgrade; for
            // cardType 4 the red card reads as a renewal.
            if (mBuyVipPayBean.getCardType() == 2) {
                if (mSelectedVipTypeBean.getIndex() == 1) {
                    mBind.buyConfirmContent.setText("您选择的是" + mData.get(lastPosition).getTypeString() + "续费" + getLastStr(mData.get(lastPosition).getValidityDay()));
                } else {
                    mBind.buyConfirmContent.setText("您选择的是升级" + mData.get(lastPosition).getTypeString() + getLastStr(mData.get(lastPosition).getValidityDay()));
                }
            } else if (mBuyVipPayBean.getCardType() == 4) {
                if (mSelectedVipTypeBean.getIndex() == 1) {
                    mBind.buyConfirmContent.setText("您选择的是" + mData.get(lastPosition).getTypeString() + getLastStr(mData.get(lastPosition).getValidityDay()));
                } else {
                    mBind.buyConfirmContent.setText("您选择的是续费" + mData.get(lastPosition).getTypeString() + getLastStr(mData.get(lastPosition).getValidityDay()));
                }
            } else {
                mBind.buyConfirmContent.setText("您选择的是" + mData.get(lastPosition).getTypeString() + getLastStr(mData.get(lastPosition).getValidityDay()));
            }
        }
    }

    /**
     * Returns the 12-month suffix for 365 days; otherwise the day count is read from the card at
     * lastPosition, which every caller passes anyway, e.g. 30 gives ",30天会员套餐".
     */
    private String getLastStr(int validityDay) {
        if (validityDay == 365) {
            return ",12个月套餐";
        } else {
            return "," + mData.get(lastPosition).getValidityDay() + "天会员套餐";
        }
    }


    /**
     * Receives any Integer posted to the default EventBus; only 999 acts, by showing the loading
     * dialog and reloading the member data.
     */
    @Subscribe
    public void onEvent(Integer code) {
        switch (code) {
            case 999: // 支付成功
                isPaySuccess = true;
                mLoadingDialog.show();
                initData();
                break;
            default:
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
