/*
 * Shows one gift order the user bought and lets them act on it. onCreate prepares the two goods
 * lists and the four-step progress bar, then reads the order id and requests three things: the
 * order, whether a red package share is offered, and recommended goods. When the order arrives, a
 * server-time request fills now, and only then does bindDetail fill the views, because its
 * countdown tips need that time. Clicks arrive through onClick, which opens payment, confirmation
 * dialogs, evaluation screens or gift sharing. Cancelling reloads the order, deleting closes the
 * screen, and onResume reloads it as well.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.GoodsRefuseAdapter;
import net.selrozo.b2b2c.android.adapter.OrderListAdapter;
import net.selrozo.b2b2c.android.adapter.PaySuccessAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.OrdersVo;
import net.selrozo.b2b2c.android.bean.SendGiftInfoBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.preferences.PreferencesHelper;
import net.selrozo.b2b2c.android.ui.dialog.SendGiftDialog;
import net.selrozo.b2b2c.android.ui.dialog.SendTypeDialog;
import net.selrozo.b2b2c.android.ui.dialog.ShareRedPackageDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.order.OrderEvaluateActivity;
import net.selrozo.b2b2c.android.ui.order.OrderEvaluateAppendActivity;
import net.selrozo.b2b2c.android.ui.stepView.GiftStepView;
import net.selrozo.b2b2c.android.ui.stepView.StepInfo;
import net.selrozo.b2b2c.android.util.Arith;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.ShareMiniProgramUtils;
import net.selrozo.b2b2c.android.util.SobotUtils;
import net.selrozo.b2b2c.android.widget.GiftItemDecoration;

import org.greenrobot.eventbus.EventBus;

/**
 * 礼物订单详情
 */
public class GiftOrderDetailActivity extends BaseActivity {

    /**
     * initRv and initStepView use these views right after super.onCreate, so they must already be
     * bound by then. The callbacks below test a view for null to notice that unbind has run.
     */
    TextView mOrderStatus;
    TextView mOrderTips;
    ImageView mOrderStatusImg;
    TextView mOrdersNum;
    TextView mGetCountTv;
    TextView mGiftCountTv;
    TextView mBottomOrdersNum;
    TextView mCreateTimeTv;
    TextView mPayTimeTv;
    TextView mSendTimeTv;
    TextView mFinishTimeTv;
    TextView mGetTimeTv;
    TextView mMoneyTv;
    TextView mPayTypeTv;
    TextView mInvoiceTv;
    TextView mMsgTv;

    RecyclerView mRv;
    TextView mPayBtn;
    TextView mCancelBtn;
    TextView mDeleteBtn;
    TextView mSendBtn;
    TextView mLogisticsBtn;
    TextView mEvaluateBtn;
    TextView mAppendEvaluateBtn;
    RecyclerView mRecommendRv;
    RecyclerView mRefuseRv;
    View mRefuseLine;
    LinearLayout mBtnBg;
    LinearLayout mStepBg;
    GiftStepView mStepView;
    ImageView mShareRedBtn;

    LinearLayout mVipBg;
    ImageView mVipImg;
    TextView mVipText;
    TextView mVipPrice;
    TextView mAllPriceTv;
    LinearLayout mVoucherBg;
    TextView mVoucherPriceTv;
    TextView mFreightTv;
    LinearLayout mCouponMoneyBg;
    TextView mCouponMoneyTv;
    LinearLayout mEquityBg;
    TextView mEquityTv;
    LinearLayout  mRPBg;
    TextView mRPTv;

    /**
     * Both adapters are created once in initRv. bindDetail only swaps their data on each reload.
     */
    private GoodsRefuseAdapter mRefuseAdapter;
    private GiftOrderDetailGoodsAdapter mAdapter;
    /**
     * Never attached to a list; it is kept only so onClick can use its payment routine.
     */
    private OrderListAdapter mOrdersAdapter;
    /**
     * Null until the first detail response arrives, then replaced on every reload from getData.
     */
    private OrdersVo mOrdersVo;
    /**
     * Set to -1 when the intent lacks the extra. isShowShare and requestGoodsGuessLikeData still
     * send whatever value it holds.
     */
    private int ordersId;           //订单id
    /**
     * Server time truncated to whole seconds and reset before each bindDetail. It stays null if
     * the first parse fails.
     */
    private Date now;
    /**
     * Null until the share check answers; onClick then passes it to the share dialog.
     */
    private String redPacketId;

    /**
     * Supplies the layout. It must contain every id the binder requires, or binding throws.
     */
    @Override
    protected void setView() {
        setContentView(R.layout.activity_gift_order_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the requests start, so a pay click after loading always finds it.
        mOrdersAdapter = new OrderListAdapter(this, application);
        initRv();
        initStepView();
        // getData must run before the two calls below because it assigns ordersId, which both of
        // them send to the server.
        getData();
        isShowShare();
        requestGoodsGuessLikeData();
    }

    /**
     * Asks the server whether this order offers a red package share. A showRedPackage value of 1
     * shows the button and any other value hides it, while redPacketId is kept for the dialog.
     */
    private void isShowShare() {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/redPackage/showRedPackage", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                // A response that arrives after unbind finds the button null and is dropped.
                if (mShareRedBtn == null) {
                    return;
                }
                int result = JsonUtil.toInteger(json, "showRedPackage");
                redPacketId = JsonUtil.toString(json, "redPacketId");
                mShareRedBtn.setVisibility(result == 1 ? View.VISIBLE : View.GONE);
            }
        }, new OkHttpUtil.Param("ordersId", ordersId + ""));
    }

    private void getData() {
        // The id is read again on every call, including calls from onResume and after a cancel.
        ordersId = getIntent().getIntExtra("ordersId", -1);
        // Without a valid id nothing is requested, and mOrdersVo keeps its previous value.
        if (ordersId < 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("ordersId", ordersId + "");

        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/orders/giverInfo", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                // The null checks skip binding when the response lacks an ordersVo or the views
                // have already been unbound.
                mOrdersVo = (OrdersVo) JsonUtil.toBean(json, "ordersVo", new TypeToken<OrdersVo>() {}.getType());
                if (mRv != null && mOrdersVo != null) {
                    // Binding is moved into the time request's callback so that now is set when
                    // the countdowns are computed.
                    getCurrentTime();
                }
            }
        }, params);
    }

    // 获取当前时间
    private void getCurrentTime() {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/getCurrentTime", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                long currentTime = JsonUtil.toLong(json, "currentTime");
                // Formatting to seconds and parsing back drops the milliseconds, so a time ending
                // in 123 ms comes back ending in 000 ms. Both steps use the device's default zone,
                // so the instant is otherwise unchanged.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    now = sdf.parse(sdf.format(currentTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                bindDetail();
            }
        });
    }

    // 获取用户猜你喜欢
    private void requestGoodsGuessLikeData() {
        Resources resources = getResources();
        int dp5 = resources.getDimensionPixelSize(R.dimen.dp5);
        int dp10 = resources.getDimensionPixelSize(R.dimen.dp10);
        // Recommendations show as a two-column grid with spacings of 10dp and 5dp, and the list's
        // own nested scrolling is turned off.
        mRecommendRv.setLayoutManager(new GridLayoutManager(this, 2));
        mRecommendRv.addItemDecoration(new GiftItemDecoration(dp10, dp5));
        mRecommendRv.setNestedScrollingEnabled(false);

        MyShopApplication instance = MyShopApplication.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("token", instance.getToken());
        map.put("ordersId", ordersId + "");

        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/goods/recomment/list", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                final List<GoodsCommon> goodsCommonList = (List<GoodsCommon>) JsonUtil.toBean(json, "goodsCommonList", new TypeToken<List<GoodsCommon>>() {}.getType());
                // A missing or empty list leaves the grid with no adapter, so nothing is shown.
                if (goodsCommonList != null && !goodsCommonList.isEmpty()) {
                    PaySuccessAdapter adapter = new PaySuccessAdapter(GiftOrderDetailActivity.this);
                    adapter.setDatas(goodsCommonList);
                    mRecommendRv.setAdapter(adapter);
                    // position indexes the captured goodsCommonList, which is the same list handed
                    // to the adapter. The goods page opens with the gift flag set.
                    adapter.setOnItemClickListener((view1, position) -> {
                        Intent intent = new Intent(GiftOrderDetailActivity.this, GoodsDetailActivity.class);
                        intent.putExtra("isGift", true);
                        intent.putExtra("commonId", goodsCommonList.get(position).getCommonId());
                        startActivity(intent);
                    });
                }
            }
        }, map);
    }

    /**
     * Fills every view from mOrdersVo and now, so both must be set and the initRv adapters must
     * exist. The time labels and the coupon row are only ever made visible here, so once shown
     * they stay shown across reloads.
     */
    private void bindDetail() {
        mRefuseLine.setVisibility(mOrdersVo.getRefuseVoList().isEmpty() ? View.GONE : View.VISIBLE);
        mRefuseAdapter.setDatas(mOrdersVo.getRefuseVoList());

        mCancelBtn.setVisibility(mOrdersVo.getShowMemberCancel() == 1 ? View.VISIBLE : View.GONE);
        mDeleteBtn.setVisibility(mOrdersVo.getShowMemberDelete() == 1 ? View.VISIBLE : View.GONE);
        // The order state codes, taken from the switch below, are 10 awaiting payment, 20 awaiting
        // shipment, 30 shipped, 40 received and 0 cancelled. Only state 10 shows the pay button.
        mPayBtn.setVisibility(mOrdersVo.getOrdersState() == 10 ? View.VISIBLE : View.GONE);
        mEvaluateBtn.setVisibility(mOrdersVo.getShowEvaluation() == 1 ? View.VISIBLE : View.GONE);
        mAppendEvaluateBtn.setVisibility(mOrdersVo.getShowEvaluationAppend() == 1 ? View.VISIBLE : View.GONE);
        // Send shows for state 20 only when the giver id is 0. The state-20 branch below can still
        // force it visible when the gift is unclaimed.
        mSendBtn.setVisibility(mOrdersVo.getOrdersState() == 20 && mOrdersVo.getGiverId() == 0 ? View.VISIBLE : View.GONE);

        mAdapter.setDatas(mOrdersVo.getOrdersGoodsVoList());
        mOrderStatus.setText(mOrdersVo.getOrdersStateName());
        mOrdersNum.setText(mOrdersVo.getOrdersSn() + "");
        mPayTypeTv.setText(mOrdersVo.getPaymentName());
        // The label is wrapped in a font tag so fromHtml colours only the label. The appended
        // message is parsed as HTML too.
        mMsgTv.setText(Html.fromHtml("<font color=#1A1A1A>寄语：</font>" + mOrdersVo.getGiverMessage()));
        mGetCountTv.setText(mOrdersVo.getActionCount());
        // Shown right after the claimed count as a fraction; for example, 3 and "/5" read as 3/5.
        mGiftCountTv.setText("/" + mOrdersVo.getGiverCount());

        mBottomOrdersNum.setText("订单编号：" + mOrdersVo.getOrdersSn());
        mCreateTimeTv.setText("创建时间：" + mOrdersVo.getCreateTime());
        if (!TextUtils.isEmpty(mOrdersVo.getPaymentTime())) {
            mPayTimeTv.setVisibility(View.VISIBLE);
            mPayTimeTv.setText("付款时间：" + mOrdersVo.getPaymentTime());
        }
        if (!TextUtils.isEmpty(mOrdersVo.getActionTime())) {
            mGetTimeTv.setVisibility(View.VISIBLE);
            mGetTimeTv.setText("领取时间：" + mOrdersVo.getActionTime());
        }
        if (!TextUtils.isEmpty(mOrdersVo.getSendTime())) {
            mSendTimeTv.setVisibility(View.VISIBLE);
            mSendTimeTv.setText("发货时间：" + mOrdersVo.getSendTime());
        }
        if (!TextUtils.isEmpty(mOrdersVo.getFinishTime())) {
            mFinishTimeTv.setVisibility(View.VISIBLE);
            mFinishTimeTv.setText("成交时间：" + mOrdersVo.getFinishTime());
        }
        // Codes 1, 2 and 3 select the three invoice labels. Any other value, including 0, shows
        // the no-invoice label.
        switch (mOrdersVo.getInvoiceType()) {
            case 1:
                mInvoiceTv.setText("普通发票");
                break;
            case 2:
                mInvoiceTv.setText("电子发票");
                break;
            case 3:
                mInvoiceTv.setText("增值税发票");
                break;
            default:
                mInvoiceTv.setText("不需要发票");
                break;
        }

        // Each open state sets a status image and usually a countdown tip. Arith.getDatePoor
        // receives now, a count (1 or 15) and that state's base time. A non-empty result is
        // wrapped in the remaining-time text; otherwise the tip is hidden.
        switch (mOrdersVo.getOrdersState()) {
            case 10:   //待付款
            {
                mOrderStatusImg.setImageResource(R.drawable.gift_order_detail_pay);
                String datePoor = Arith.getDatePoor(now, 1, mOrdersVo.getCreateTime());
                if (!TextUtils.isEmpty(datePoor)) {
                    mOrderTips.setVisibility(View.VISIBLE);
                    mOrderTips.setText("剩" + datePoor + "自动关闭");
                } else {
                    mOrderTips.setVisibility(View.GONE);
                }
            }
            break;

            case 20:    //待发货
            {
                // A giverState of 0 means unclaimed: the send button is forced on and the
                // countdown runs from the payment time. Once the gift is claimed, the button row
                // is hidden and a fixed waiting tip is shown.
                if (mOrdersVo.getGiverState() == 0) {   //未领取
                    mOrderStatusImg.setImageResource(R.drawable.gift_order_detail_get);
                    mSendBtn.setVisibility(View.VISIBLE);
                    String datePoor = Arith.getDatePoor(now, 1, mOrdersVo.getPaymentTime());
                    if (!TextUtils.isEmpty(datePoor)) {
                        mOrderTips.setVisibility(View.VISIBLE);
                        mOrderTips.setText("剩" + datePoor + "自动退回");
                    } else {
                        mOrderTips.setVisibility(View.GONE);
                    }
                } else {
                    mBtnBg.setVisibility(View.GONE);
                    mOrderTips.setVisibility(View.VISIBLE);
                    mOrderStatusImg.setImageResource(R.drawable.gift_order_detail_delivery);
                    mOrderTips.setText("请稍等，马上为您安排发货");
                }
            }
            break;

            case 30:   //已发货
            {
                mBtnBg.setVisibility(View.GONE);
                mOrderStatusImg.setImageResource(R.drawable.gift_order_detail_send);
                String datePoor = Arith.getDatePoor(now, 15, mOrdersVo.getSendTime());
                if (!TextUtils.isEmpty(datePoor)) {
                    mOrderTips.setVisibility(View.VISIBLE);
                    mOrderTips.setText("剩" + datePoor + "自动确认");
                } else {
                    mOrderTips.setVisibility(View.GONE);
                }
            }
            break;

            case 40:    //签收
            {
                mBtnBg.setVisibility(View.VISIBLE);
                mOrderStatusImg.setImageResource(R.drawable.gift_order_detail_receive);
                String datePoor = Arith.getDatePoor(now, 15, mOrdersVo.getFinishTime());
                if (!TextUtils.isEmpty(datePoor)) {
                    mOrderTips.setVisibility(View.VISIBLE);
                    mOrderTips.setText("剩" + datePoor + "自动评价");
                } else {
                    mOrderTips.setVisibility(View.GONE);
                }

                // The preference flag takes no order id, so after the first display it stays at 1
                // and the toast does not appear for any later order.
                PreferencesHelper instance = PreferencesHelper.getInstance(this);
                if (instance.getGiverShowReceive() == 0) {
                    TToast.showShort(this, "好友已签收\n赶紧去评价一下送礼体验吧～");
                    instance.setGiverShowReceive(1);
                }
            }
            break;

            // A cancelled order only changes the image; the tip keeps whatever visibility it
            // already had.
            case 0:     //已取消
                mOrderStatusImg.setImageResource(R.drawable.gift_order_detail_cancel);
                break;
        }

        // This runs after the state switch, so a giverState of 4 replaces the state image and
        // hides the tip whatever the order state is. The step bar appears only for a positive
        // giverState.
        mStepBg.setVisibility(mOrdersVo.getGiverState() > 0 ? View.VISIBLE : View.GONE);
        mStepView.setStep(mOrdersVo.getGiverState());
        if (mOrdersVo.getGiverState() == 4) {
            mOrderStatusImg.setImageResource(R.drawable.gift_order_detail_finish);
            mOrderTips.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mOrdersVo.getCardTypeName())) {
            mVipBg.setVisibility(View.VISIBLE);
            // Only the two known card names set an image. Any other name leaves the image from the
            // layout or from the last bind.
            switch (mOrdersVo.getCardTypeName()) {
                case "白卡":
                    mVipImg.setImageResource(R.drawable.goods_detail_vip_white);
                    break;

                case "红卡":
                    mVipImg.setImageResource(R.drawable.goods_detail_vip_red);
                    break;
            }
            mVipPrice.setText("¥" + ShopHelper.getPriceString(mOrdersVo.getCardPrice()));
            // Month is checked before year, so the month label wins when both flags are 1. If
            // neither flag is 1, the label keeps its previous text.
            if (mOrdersVo.getValidityMonth() == 1) {
                mVipText.setText(mOrdersVo.getCardTypeName() + "月卡");
            } else if (mOrdersVo.getValidityYear() == 1) {
                mVipText.setText(mOrdersVo.getCardTypeName() + "年卡");
            }
        } else {
            mVipBg.setVisibility(View.GONE);
        }

        // The goods subtotal is the sum of unit price times quantity. For example, 2 × 9.90 plus 1
        // × 5.00 gives 24.80, and BigDecimal keeps this exact.
        BigDecimal goodsPrice = BigDecimal.ZERO;
        BigDecimal num;
        for (OrdersGoodsVo vo : mOrdersVo.getOrdersGoodsVoList()) {
            num = new BigDecimal(vo.getBuyNum());
            goodsPrice = goodsPrice.add(vo.getGoodsPrice().multiply(num));
        }
        mAllPriceTv.setText("¥" + ShopHelper.getPriceString(goodsPrice));
        mFreightTv.setText("+ ¥" + ShopHelper.getPriceString(mOrdersVo.getFreightAmount()));

        BigDecimal voucher = mOrdersVo.getVoucherPrice();
        // A zero or negative voucher hides its row.
        if (voucher.compareTo(BigDecimal.ZERO) > 0) {
            mVoucherBg.setVisibility(View.VISIBLE);
            mVoucherPriceTv.setText("- ¥" + ShopHelper.getPriceString(voucher));
        } else {
            mVoucherBg.setVisibility(View.GONE);
        }

        BigDecimal equity = mOrdersVo.getEquityAmount();
        // A null or non-positive equity amount hides the row.
        if (equity != null && equity.compareTo(BigDecimal.ZERO) > 0) {
            mEquityBg.setVisibility(View.VISIBLE);
            mEquityTv.setText("- ¥" + ShopHelper.getPriceString(equity));
        } else {
            mEquityBg.setVisibility(View.GONE);
        }

        BigDecimal redPackageAmount = mOrdersVo.getRedPackageAmount();
        if (redPackageAmount.compareTo(BigDecimal.ZERO) > 0) {
            mRPBg.setVisibility(View.VISIBLE);
            mRPTv.setText("- ¥" + ShopHelper.getPriceString(redPackageAmount));
        } else {
            mRPBg.setVisibility(View.GONE);
        }

        BigDecimal cashCouponAmount = mOrdersVo.getCashCouponAmount();
        // floatValue is used only for the sign check; the displayed text is formatted from the
        // BigDecimal itself.
        if (cashCouponAmount != null && cashCouponAmount.floatValue() > 0) {
            mCouponMoneyBg.setVisibility(View.VISIBLE);
            mCouponMoneyTv.setText("- ¥" + ShopHelper.getPriceString(mOrdersVo.getCashCouponAmount()));
        }

        // The amount shown as paid is taken directly from the server field. It is not derived from
        // the subtotal and discounts computed above.
        mMoneyTv.setText("¥" + ShopHelper.getPriceString(mOrdersVo.getApiPayDiffAmount()));
    }

    /**
     * Both lists use a vertical linear layout, a 2-pixel light grey divider and no nested
     * scrolling. bindDetail feeds the adapters created here, so this must run before any detail is
     * bound.
     */
    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#F2F2F2")).size(2).build());
        mRv.setNestedScrollingEnabled(false);
        mAdapter = new GiftOrderDetailGoodsAdapter(this);
        mRv.setAdapter(mAdapter);

        mRefuseRv.setLayoutManager(new LinearLayoutManager(this));
        mRefuseRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#F2F2F2")).size(2).build());
        mRefuseRv.setNestedScrollingEnabled(false);
        // The refuse adapter starts with a null list; bindDetail replaces it with the order's
        // refuse entries.
        mRefuseAdapter = new GoodsRefuseAdapter(this, null);
        mRefuseRv.setAdapter(mRefuseAdapter);
    }

    /**
     * Steps are added in display order: claim, delivery, receipt, evaluation. bindDetail later
     * passes giverState to setStep to mark progress along them.
     */
    private void initStepView() {
        List<StepInfo> stepInfos = new ArrayList<>();
        StepInfo stepInfo = new StepInfo("认领礼物", R.drawable.gift_detail_step_get_selected, R.drawable.gift_detail_step_get_gray);
        stepInfos.add(stepInfo);
        stepInfo = new StepInfo("配送中", R.drawable.gift_detail_step_send_selected, R.drawable.gift_detail_step_send_gray);
        stepInfos.add(stepInfo);
        stepInfo = new StepInfo("签收", R.drawable.gift_detail_step_receive_selected, R.drawable.gift_detail_step_receive_gray);
        stepInfos.add(stepInfo);
        stepInfo = new StepInfo("评价", R.drawable.gift_detail_step_evaluate_selected, R.drawable.gift_detail_step_evaluate_gray);
        stepInfos.add(stepInfo);
        mStepView.setStepInfos(stepInfos);
    }

    /**
     * Handles every click the binder routes here. The intent is prepared up front with the order
     * id as a string, so the two evaluation cases only need to set their target class.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        if (mOrdersVo != null) {
            intent.putExtra("ordersId", mOrdersVo.getOrdersId() + "");
        }

        switch (view.getId()) {
            case R.id.gift_order_detail_back:
                finish();
                break;

            case R.id.gift_order_detail_customer_bg:
                if (mOrdersVo != null) {
                    // Opens customer service with the order number, store name and the image of
                    // the first goods item, so the order needs at least one goods entry.
                    SobotUtils.afterSale(this, mOrdersVo.getOrdersSn(), mOrdersVo.getStoreName(), mOrdersVo.getOrdersGoodsVoList().get(0).getImageSrc());
                }
                break;

            case R.id.gift_order_detail_pay:
                // The second argument is true for group-buy orders; the adapter's payment routine
                // does the rest.
                mOrdersAdapter.getAndShowPayment(false, mOrdersVo.getIsGroup() == 1, false, true, mOrdersVo.getOrdersId(), mOrdersVo.getPayId(), false);
                break;

            case R.id.gift_order_detail_cancel:
                // Cancel and delete each ask for confirmation before sending any request.
                cancelOrder(mOrdersVo.getOrdersId());
                break;

            case R.id.gift_order_detail_delete:
                deleteOrder(mOrdersVo.getOrdersId());
                break;

            case R.id.gift_order_detail_send:
                sendGift();
                break;

            case R.id.gift_order_detail_evaluate:
                intent.setClass(this, OrderEvaluateActivity.class);
                intent.putExtra("isGift", true);
                startActivity(intent);
                break;

            case R.id.gift_order_detail_evaluate_append:
                intent.setClass(this, OrderEvaluateAppendActivity.class);
                intent.putExtra("isGift", true);
                startActivity(intent);
                break;

            case R.id.gift_order_detail_phone_bg:
                String storePhone = mOrdersVo != null ? mOrdersVo.getStorePhone() : null;
                if (!TextUtils.isEmpty(storePhone)) {
                    ShopHelper.call(this, storePhone);
                }
                break;

            case R.id.gift_order_detail_red_package:
                // Opens the share dialog with the packet id saved by isShowShare.
                new ShareRedPackageDialog(this, redPacketId, true, 0.0).show();
                break;

            default:
                break;
        }
    }

    /**
     * The delete request runs only from the positive button; the negative button just dismisses
     * the dialog.
     */
    private void deleteOrder(int ordersId) {
        new AlertDialog.Builder(context)
                .setNegativeButton("取消", null)
                .setMessage("确认删除订单吗？")
                .setPositiveButton("确定", (dialog, which) -> requestOrdersDelete(ordersId))
                .create()
                .show();
    }

    //删除订单
    private void requestOrdersDelete(int ordersId) {
        Map<String, String> params =new HashMap<>();
        params.put("token", application.getToken());
        params.put("ordersId", ordersId + "");
        params.put("clientType", "android");

        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/orders/delete", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                // Posts the integer 1001 on the default EventBus before closing, so Integer
                // subscribers learn of the change even though this screen goes away.
                EventBus.getDefault().post(1001);
                finish();
            }
        }, params);
    }

    private void cancelOrder(int ordersId) {
        new AlertDialog.Builder(context)
                .setNegativeButton("取消", null)
                .setMessage("确认取消订单吗？")
                .setPositiveButton("确定", (dialog, which) -> requestCancelOrder(ordersId))
                .create()
                .show();
    }

    private void requestCancelOrder(int ordersId) {
        Map<String, String> params =new HashMap<>();
        params.put("token", application.getToken());
        params.put("ordersId", ordersId + "");

        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/orders/cancel", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                // Posts the same event, then reloads the order so the screen stays open and shows
                // the cancelled state.
                EventBus.getDefault().post(1001);
                getData();
            }
        }, params);
    }

    /**
     * Both prefixes end at "giverId=", so the giver id is appended first and the remaining
     * parameters follow, joined with "&".
     */
    private String wapPath = "https://api.shop.example/wap/tmpl/acceptGift.html?giverId=";
    private String path = "pages/gift/receiveGiftPre?giverId=";

    /**
     * Chooses one of three paths: a prefilled info dialog, a dialog that produces a giver id, or
     * sharing directly with ordersIdStr as the giver id.
     */
    private void sendGift() {
        //未填写寄语时，弹出填写送礼信息弹窗
        if (mOrdersVo.getIsAdminOrders() == 1 && TextUtils.isEmpty(mOrdersVo.getGiverMessage())) {
            // Fills the dialog from the order and its first goods item, then returns without
            // sharing.
            SendGiftInfoBean bean = new SendGiftInfoBean();
            bean.giverMessage = mOrdersVo.getGiverMessage();
            bean.giverNumber = mOrdersVo.getOrdersGoodsVoList().get(0).getBuyNum();
            bean.goodsImage = mOrdersVo.getOrdersGoodsVoList().get(0).getImageSrc();
            bean.goodsName = mOrdersVo.getOrdersGoodsVoList().get(0).getGoodsName();
            bean.memberAvatar = application.getAvatar();
            bean.memberId = mOrdersVo.getMemberId();
            bean.memberName = mOrdersVo.getMemberName();
            bean.ordersId = mOrdersVo.getOrdersId();
            SendGiftDialog sendGiftDialog = new SendGiftDialog(bean, true, context);
            sendGiftDialog.setActivity(((Activity)context));
            sendGiftDialog.show();
            return;
        }

        String ordersIdStr = mOrdersVo.getOrdersIdStr();
        int ordersId = mOrdersVo.getOrdersId();
        String memberName = mOrdersVo.getMemberName();
        // With no ordersIdStr, the giver id must first come from SendTypeDialog; otherwise
        // ordersIdStr itself fills the giver id slot.
        if (TextUtils.isEmpty(ordersIdStr)) {
            SendTypeDialog dialog = new SendTypeDialog(context);
            dialog.setOnGiverIdGetListener(giverId -> {
                // Built inside the callback because the giver id exists only then. partnerBol is
                // true when the distributor flag is 1; giver id 7 and order 12, for example, give
                // giverId=7&ordersId=12 followed by the member parameters.
                String sharePath = path + giverId + "&ordersId=" + ordersId + "&vipCode=" + application.getMemberID();
                String shareWapPath = wapPath + giverId + "&ordersId=" + ordersId + "&partnerBol=" + (application.getIsDistributor() == 1) + "&memberId=" + application.getMemberID();
                ShareMiniProgramUtils.shareMiniProgram(context, shareWapPath, sharePath, R.drawable.share_gift_icon, "您的好友" + memberName + "，送了您一个礼物，请签收吧！", mOrdersVo.getGiverMessage());
            });
            dialog.setOrdersId(mOrdersVo.getOrdersId());
            dialog.show();
            return;
        }
        // Same two share paths as in the dialog callback, with ordersIdStr in the giver id slot.
        String sharePath = path + ordersIdStr + "&ordersId=" + ordersId + "&vipCode=" + application.getMemberID();
        String shareWapPath = wapPath + ordersIdStr + "&ordersId=" + ordersId + "&partnerBol=" + (application.getIsDistributor() == 1) + "&memberId=" + application.getMemberID();
        ShareMiniProgramUtils.shareMiniProgram(context, shareWapPath, sharePath, R.drawable.share_gift_icon, "您的好友" + memberName + "，送了您一个礼物，请签收吧！", mOrdersVo.getGiverMessage());
    }

    @Override
    protected void onResume() {
        // getData runs on every resume, including the first one right after onCreate, so changes
        // made on payment or evaluation screens appear on return.
        super.onResume();
        getData();
    }
}
