/*
 * Shows the result screen after a payment and chains the follow-up requests and dialogs that
 * depend on the paid order. The order arrives as a sticky PaymentBean event, which sets mPayment
 * and isGift and starts the recommendation grid. For a non-zero payId it also starts the
 * pay-success request, which may show a lottery dialog and then leads to the red-package request
 * or the gift-info request. The gift path ends in the red-package request as well. getPartner
 * separately checks whether the user has just become a partner, and every exit through
 * onViewClicked posts a finish event and closes this screen.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.adapter.PaySuccessAdapter;
import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.bean.NewPackage;
import net.selrozo.b2b2c.android.bean.PaySuccess;
import net.selrozo.b2b2c.android.bean.PaymentBean;
import net.selrozo.b2b2c.android.bean.SendGiftInfoBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.HonorDialog;
import net.selrozo.b2b2c.android.ui.buy.BuyStepBus;
import net.selrozo.b2b2c.android.ui.dialog.PayRedPacketDialog;
import net.selrozo.b2b2c.android.ui.dialog.SendGiftDialog;
import net.selrozo.b2b2c.android.ui.dialog.ShareRedPackageDialog;
import net.selrozo.b2b2c.android.ui.gift.GiftOrderActivity;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.home.GiftsActivity;
import net.selrozo.b2b2c.android.ui.mine.MineCouponActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.NewMyRepoActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.UIUtils;
import net.selrozo.b2b2c.android.widget.GridItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class PaySuccessActivity extends AppCompatActivity {
    /**
     * Assigned by the generated view binder during ButterKnife.bind and set back to null in
     * onDestroy, so they can be used only between those two calls.
     */
    TextView tvDesc;
    TextView tvGoAhead;
    TextView tvAmount;
    TextView tvVip;
    TextView mCouponPriceTv;
    LinearLayout mCouponBg;
    RecyclerView mRecyclerView;
    TextView mCodeDesc;

    private PayRedPacketDialog mRedRainTimesDialog;
    int payChain = 0;
    int pay_type = 0;
    /**
     * Copied from the PaymentBean in onEvent. It chooses between the gift and regular versions of
     * the recommendation request, the follow-up dialogs, the order-list screen and the continue
     * button.
     */
    private boolean isGift;

    /**
     * Null until the sticky PaymentBean event is delivered. getPartner checks for that, while the
     * other request methods read its order id directly.
     */
    private PaymentBean mPayment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBarMarginTop(tvDesc).titleBarMarginTop(tvDesc).init();
        pay_type = getIntent().getIntExtra("pay_type", 0);
        payChain = getIntent().getIntExtra("payChain", 0);
        // With the default posting thread mode, a PaymentBean that is already sticky is delivered
        // to onEvent inside this call. That lets mPayment be set before getPartner runs at the end
        // of onCreate, and it is why the views must already be bound.
        EventBus.getDefault().register(this);
        // The recommendation grid has two columns and scrolls with its parent rather than on its
        // own.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp10)));
        mRecyclerView.setNestedScrollingEnabled(false);

        // The tip replaces the layout text only when the shared package has downloadConcernAward
        // set to 1 and non-empty tips.
        NewPackage newPackage = MainFragmentManager.newPackage;
        if (newPackage != null && newPackage.downloadConcernAward == 1 && !TextUtils.isEmpty(newPackage.concernAwardTips)) {
            mCodeDesc.setText(newPackage.concernAwardTips);
        }
        getPartner();
    }

    /**
     * isDistributor keeps the distributor flag as it stood before getPartner may raise it, and
     * containsStartPackage holds the server's 1 or 0. onViewClicked combines the two.
     */
    private boolean isDistributor;
    int containsStartPackage = 0;
    private String code;
    private String nickName;

    private void getPartner() {
        // Skips the request when no PaymentBean has reached onEvent yet, because the order id
        // comes from mPayment.
        if (mPayment == null) return;
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/redPackage/showRedPackage", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                containsStartPackage = JsonUtil.toInteger(result, "containsStartPackage");
                code = JsonUtil.toString(result, "code");
                nickName = JsonUtil.toString(result, "nickName");
                MyShopApplication application = MyShopApplication.getInstance();
                // The old flag is read before it is updated below. For example, a response with
                // containsStartPackage 1 and a stored distributor value of 0 leaves isDistributor
                // false while the application flag becomes 1, so tvGoAhead later opens
                // NewMyRepoActivity.
                isDistributor = application.getIsDistributor() == 1;
                if (containsStartPackage == 1 && application.getIsDistributor() < 1) {
                    application.setIsDistributor(1);
                    tvGoAhead.setText("进入合伙人");
                    new HonorDialog(PaySuccessActivity.this, null, 1, code, nickName, "").show();
                }
            }

            @Override
            public void fail(String msg) {

            }
        }, new OkHttpUtil.Param("ordersId", "" + mPayment.getOrdersId()));

    }

    /**
     * Fills the grid. Gift orders post the token and order id to the recommendation endpoint, and
     * other orders post only the token to the guess-like endpoint.
     */
    private void requestGoodsGuessLikeData() {
        MyShopApplication application = MyShopApplication.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        if (isGift) {
            params.put("ordersId", "" + mPayment.getOrdersId());
        }
        OkHttpUtil.postAsyn(this, isGift ? "https://api.shop.example/api/goods/recomment/list" : "https://api.shop.example/api/goods/guess/like",
                new BeanCallback<String>() {
                    @Override
                    public void response(String result) {
                        final List<GoodsCommon> goodsCommonList = (List<GoodsCommon>) JsonUtil.toBean(result, "goodsCommonList", new TypeToken<List<GoodsCommon>>() {
                        }.getType());
                        // A missing or empty list leaves the grid without an adapter, so it shows
                        // nothing.
                        if (goodsCommonList == null || goodsCommonList.isEmpty()) return;
                        PaySuccessAdapter likeAdapter = new PaySuccessAdapter(PaySuccessActivity.this);
                        likeAdapter.setDatas(goodsCommonList);
                        mRecyclerView.setAdapter(likeAdapter);
                        //设置点击事件
                        likeAdapter.setOnItemClickListener((view, position) -> {
                            Intent intent = new Intent(PaySuccessActivity.this, GoodsDetailActivity.class);
                            intent.putExtra("isGift", isGift);
                            intent.putExtra("commonId", goodsCommonList.get(position).getCommonId());
                            startActivity(intent);
                        });
                    }
                }, params);
    }

    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tvGoAhead:
                // The partner screen takes priority: with containsStartPackage 1 and isDistributor
                // false it opens NewMyRepoActivity even for a gift order.
                if (containsStartPackage == 1 && !isDistributor) {
                    intent.setClass(PaySuccessActivity.this, NewMyRepoActivity.class);
                } else if (isGift) {
                    // finishAll runs first, and the gift screen is then started from this intent
                    // below.
                    MyShopApplication.getInstance().finishAll();
                    intent.setClass(PaySuccessActivity.this, GiftsActivity.class);
                } else {
                    // With the intent cleared, no activity is started below; goMain(0) handles the
                    // navigation instead.
                    intent = null;
                    UIUtils.goMain(0);
                }
                break;
            case R.id.tvSeeDetails:
                intent.setClass(this, isGift ? GiftOrderActivity.class : OrderListActivity.class);
                intent.putExtra(OrderListActivity.STATE, "");
                if (isGift)
                    intent.putExtra("position", 1);
                break;
            case R.id.pay_success_coupon_bg:
                intent.setClass(PaySuccessActivity.this, MineCouponActivity.class);
                break;
        }
        //支付成功,关闭所有支付页面
        if (intent != null) startActivity(intent);
        // Posted on every path, including the goMain one, and always before this activity
        // finishes.
        EventBus.getDefault().post(new BuyStepBus("finish"));
        finish();
    }


    /**
     * Back does nothing, so the click handlers are the only way off this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Being sticky, it still receives a PaymentBean that was posted before this activity
     * registered.
     */
    @Subscribe(sticky = true)
    public void onEvent(PaymentBean pay) {
        mPayment = pay;
        isGift = pay.isGift();
        // Started before the payId check, so the grid loads even when payId is 0.
        requestGoodsGuessLikeData();
        int payId = pay.getPayId();
        tvDesc.setText("支付成功");
        // A payId of 0 hides the amount and ends the chain here: no pay-success request, no
        // lottery dialog, and no red-package or gift-info request.
        if (payId == 0) {
            tvAmount.setVisibility(View.GONE);
        } else {
            OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/buy/pay/success", new BeanCallback<PaySuccess>() {
                @Override
                public void response(PaySuccess result) {
                    tvAmount.setText(getResources().getString(R.string.money_rmb) + ShopHelper.getPriceString(result.ordersOnlinePayAmount));
                    double price = result.ordersReappearanceAmount;
                    // Only a positive amount reveals the coupon row; at 0.0 its visibility stays
                    // as the layout set it.
                    if (price > 0.0) {
                        mCouponBg.setVisibility(View.VISIBLE);
                        mCouponPriceTv.setText("现金券" + "¥" + ShopHelper.getPriceString(price) + "已送至您的钱包， ");
                    }
                    // When isShowTips is positive, the next request waits until the lottery dialog
                    // is dismissed; otherwise it runs at once. Either way the dialogs appear one
                    // after another rather than stacked.
                    if (result.isShowTips > 0) {
                        PayRedPacketDialog payRedPacketDialog = new PayRedPacketDialog(PaySuccessActivity.this, result.isShowTips, result.lotteryId, result.times);
                        payRedPacketDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (!isGift)
                                    getRedPackage();
                                else getGiftInfo();
                            }
                        });
                        payRedPacketDialog.show();
                    } else {
                        if (!isGift)
                            getRedPackage();
                        else getGiftInfo();
                    }

                }
            }, new OkHttpUtil.Param("token", MyShopApplication.getInstance().getToken())
                    , new OkHttpUtil.Param("payId", String.valueOf(payId)));
        }
    }

    /**
     * Posts the same order id to the same endpoint as getPartner, but reads the membership card
     * and red-packet fields from the response.
     */
    private void getRedPackage() {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/redPackage/showRedPackage"
                , new BeanCallback<String>() {
                    @Override
                    public void response(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            //需要弹红包
                            int showRedPackage = jsonObject.optInt("showRedPackage");
                            String redPacketId = jsonObject.optString("redPacketId");
                            //返现金额
                            double returnAmount = jsonObject.optDouble("returnAmount");

                            //会员卡类型
                            String cardTypeName = jsonObject.optString("cardTypeName");
                            // A recognised card name is appended to the base text, followed by the
                            // yearly suffix if validityYear is 1, or otherwise the monthly suffix
                            // if validityMonth is 1. An unrecognised name with both values 0 shows
                            // only the base text.
                            if (!TextUtils.isEmpty(cardTypeName)) {
                                tvVip.setVisibility(View.VISIBLE);
                                String text = "恭喜成为示例商城";
                                int validityYear = jsonObject.optInt("validityYear");
                                int validityMonth = jsonObject.optInt("validityMonth");
                                switch (cardTypeName) {
                                    case "红卡":
                                        text += "红卡";
                                        break;
                                    case "白卡":
                                        text += "白卡";
                                        break;
                                }
                                if (validityYear == 1) {
                                    text += "年卡会员";
                                } else if (validityMonth == 1) {
                                    text += "月卡会员";
                                }
                                tvVip.setText(text);
                            } else {
                                tvVip.setVisibility(View.GONE);
                            }
                            // optDouble returns NaN for a missing returnAmount, and NaN > 0 is
                            // false. So without that field, the dialog appears only when
                            // showRedPackage is 1.
                            if (showRedPackage == 1 || returnAmount > 0) {
                                ShareRedPackageDialog shareRedPackageDialog = new ShareRedPackageDialog(PaySuccessActivity.this, redPacketId, showRedPackage == 1, returnAmount);
                                shareRedPackageDialog.show();
                            }
                        } catch (JSONException e) {
                            // A malformed response is only printed: tvVip keeps its layout
                            // visibility and no dialog is shown.
                            e.printStackTrace();
                        }
                    }
                }, new OkHttpUtil.Param("ordersId", String.valueOf(mPayment.getOrdersId())));
    }

    //查询礼物信息
    private void getGiftInfo() {
        // A response without a giverVo object ends the chain here, and getRedPackage is never
        // called.
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/send/giver", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                SendGiftInfoBean giftInfoBean = (SendGiftInfoBean) JsonUtil.toBean(result, "giverVo", SendGiftInfoBean.class);
                if (giftInfoBean == null) return;
                SendGiftDialog dialog = new SendGiftDialog(giftInfoBean, PaySuccessActivity.this);
                dialog.setActivity(PaySuccessActivity.this);
                // Dismissing the gift dialog hands on to getRedPackage, so a gift order sees the
                // gift dialog first and the red-package results after it.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        getRedPackage();
                    }
                });
                dialog.show();
            }
        }, new OkHttpUtil.Param("token", MyShopApplication.getInstance().getToken()), new OkHttpUtil.Param("ordersId", String.valueOf(mPayment.getOrdersId())));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Matches the register in onCreate, so this activity stops receiving PaymentBean events.
        EventBus.getDefault().unregister(this);
    }
}
