/*
 * Shows one gift order from the recipient's side: who sent it, their message, the goods, delivery
 * progress, order times and which actions are offered. onCreate reads the order id from the
 * intent, sets up the goods carousel and the step bar, then fires two independent requests, one
 * for the order and one for recommended goods. When the order response holds an order and the
 * views are still bound, it stores the order and its goods list and chains a server-time request.
 * Only that second response calls initView, so initView always finds mOrdersVo and mGoodsList
 * already set. onResume repeats the order request, and onClick reads the shared mOrdersVo to fill
 * the intents it starts.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.PaySuccessAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.OrdersVo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.preferences.PreferencesHelper;
import net.selrozo.b2b2c.android.ui.dialog.ReceiveDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.home.GiftsActivity;
import net.selrozo.b2b2c.android.ui.order.LogisticsListActivity;
import net.selrozo.b2b2c.android.ui.order.OrderDeliveryInfoActivity;
import net.selrozo.b2b2c.android.ui.order.OrderEvaluateActivity;
import net.selrozo.b2b2c.android.ui.order.OrderEvaluateAppendActivity;
import net.selrozo.b2b2c.android.ui.stepView.GiftStepView;
import net.selrozo.b2b2c.android.ui.stepView.StepInfo;
import net.selrozo.b2b2c.android.util.Arith;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SobotUtils;
import net.selrozo.b2b2c.android.widget.GiftItemDecoration;

public class GiftDetailActivity extends BaseActivity {

    /**
     * These package-private view fields are assigned by GiftDetailActivity$$ViewBinder in bind and
     * nulled in unbind, so they hold views only between those calls.
     */
    ImageView mGiverImg;
    TextView mGiverName;
    TextView mMsgGiverName;
    TextView mMsgTv;
    TextView mMemberName;
    TextView mGoodsName;
    TextView mGoodsNum;
    DiscreteScrollView mGoodsRv;
    TextView mWriteAddressBtn;
    LinearLayout mMemberInfoBg;
    RelativeLayout mMsgTopBg;
    LinearLayout mAddressBg;
    TextView mGetMemberInfo;
    TextView mMemberAddress;
    GiftStepView mStepView;
    TextView mOrdersNum;
    TextView mGetTime;
    TextView mSendTime;
    TextView mConfirmTime;
    TextView mLogisticsBtn;
    TextView mReturnBtn;
    TextView mEvaluateBtn;
    TextView mEvaluateAppendBtn;
    TextView mOrderTips;
    RecyclerView mRecommendRv;

    /**
     * Overwritten by every getData response; null until the first one arrives.
     */
    private OrdersVo mOrdersVo;
    /**
     * Order id from the launching intent, 0 when the extra is absent; both requests send it as a
     * string.
     */
    private int ordersId;
    private GiftDetailGoodsAdapter mGoodsAdapter;
    /**
     * Goods of the current order, shared by the adapter and the carousel's item-changed listener,
     * which indexes it by position.
     */
    private List<OrdersGoodsVo> mGoodsList;
    /**
     * Server time cut to whole seconds; it is the reference for the auto-close countdown in
     * initView.
     */
    private Date now;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_gift_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the requests below, since both send it.
        ordersId = getIntent().getIntExtra("ordersId", 0);
        // Carousel and step bar are configured before any request starts, so initView, which waits
        // on two network round trips, finds them ready.
        initGoodsRv();
        initStepView();
        getData();
        requestGoodsGuessLikeData();
    }

    private void initStepView() {
        // Four steps are registered with indexes 0 to 3 in this order; initView picks the active
        // one with setStep according to the recipient state.
        mStepView.setProgressColor(Color.parseColor("#DCC6B6"));
        mStepView.setProgressTextColor(Color.parseColor("#7A340D"));
        mStepView.setProgressDisColor(Color.parseColor("#7A340D"));
        List<StepInfo> stepInfoList = new ArrayList<>();
        StepInfo info0 = new StepInfo("认领礼物", R.drawable.gift_detail_step_get_selected, R.drawable.gift_detail_step_get_yellow);
        StepInfo info1 = new StepInfo("配送中", R.drawable.gift_detail_step_send_selected, R.drawable.gift_detail_step_send_yellow);
        StepInfo info2 = new StepInfo("签收", R.drawable.gift_detail_step_receive_selected, R.drawable.gift_detail_step_receive_yellow);
        StepInfo info3 = new StepInfo("评价", R.drawable.gift_detail_step_evaluate_selected, R.drawable.gift_detail_step_evaluate_yellow);
        stepInfoList.add(info0);
        stepInfoList.add(info1);
        stepInfoList.add(info2);
        stepInfoList.add(info3);
        mStepView.setStepInfos(stepInfoList);
    }

    private void initGoodsRv() {
        // Moving between items takes 150 ms, and the scale transformer shrinks off-centre items to
        // at most 80% of their size.
        mGoodsRv.setItemTransitionTimeMillis(150);
        mGoodsRv.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.80f)
                .build());
        mGoodsAdapter = new GiftDetailGoodsAdapter();
        mGoodsRv.setAdapter(mGoodsAdapter);
        // Runs when the centred item changes and updates the name and quantity labels. For giver
        // type 1 the real purchase count is shown, so buyNum 3 gives x3; any other type shows x1.
        mGoodsRv.addOnItemChangedListener((viewHolder, positionNew) -> {
            OrdersGoodsVo vo = mGoodsList.get(positionNew);
            if (mOrdersVo.getGiverType() == 1) {
                mGoodsNum.setText("x" + vo.getBuyNum());
            } else {
                mGoodsNum.setText("x1");
            }
            mGoodsName.setText(vo.getGoodsName());
        });
    }

    private void getData() {
        String url = "https://api.shop.example/api/member/orders/recipientInfo";
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
                    @Override
                    public void response(String s) {
                        mOrdersVo = JsonUtil.toBean(s, "ordersVo", new TypeToken<OrdersVo>() {
                        }.getType());
                        // A null mGoodsRv means the views are no longer bound; then the list is
                        // not stored and the time request and initView are skipped.
                        if (mOrdersVo != null && mGoodsRv != null) {
                            mGoodsList = mOrdersVo.getOrdersGoodsVoList();
                            // The server clock, not the device clock, becomes the countdown
                            // reference, and initView runs only from that response.
                            getCurrentTime();
                        }
                    }
                },
                new OkHttpUtil.Param("ordersId", "" + ordersId),
                new OkHttpUtil.Param("token", application.getToken())
        );
    }

    private void getCurrentTime() {
        String url = "https://api.shop.example/api/getCurrentTime";
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String s) {
                long currentTime = JsonUtil.toLong(s, "currentTime");
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // Formatting the millisecond value to a seconds string and parsing it back
                    // drops the milliseconds, so a time ending in 750 ms comes back ending in 000.
                    // If parsing fails, now keeps its previous value and initView still runs.
                    now = df.parse(df.format(currentTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                initView();
            }
        });
    }

    /**
     * Sets up the recommendation grid: two columns spaced by the 10 and 5 dp dimensions, with
     * nested scrolling off so the grid does not scroll on its own.
     */
    private void requestGoodsGuessLikeData() {
        int dimensionSmall = getResources().getDimensionPixelSize(R.dimen.dp5);
        int dimensionMax = getResources().getDimensionPixelSize(R.dimen.dp10);
        mRecommendRv.setLayoutManager(new GridLayoutManager(this, 2));
        mRecommendRv.addItemDecoration(new GiftItemDecoration(dimensionMax, dimensionSmall));//设置item间隔
        mRecommendRv.setNestedScrollingEnabled(false);

        // This request takes its token from the application singleton, while getData uses the
        // inherited application field.
        MyShopApplication application = MyShopApplication.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("ordersId", "" + ordersId);
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/goods/recomment/list", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                List<GoodsCommon> goodsCommonList = JsonUtil.toBean(data, "goodsCommonList", new TypeToken<List<GoodsCommon>>() {
                }.getType());
                // A missing or empty list leaves the grid without an adapter, so nothing shows.
                if (goodsCommonList != null && !goodsCommonList.isEmpty()) {
                    PaySuccessAdapter adapter = new PaySuccessAdapter(GiftDetailActivity.this);
                    adapter.setDatas(goodsCommonList);
                    mRecommendRv.setAdapter(adapter);
                    // Each tap opens goods detail for that item's commonId with isGift set; the
                    // captured list is the same one the adapter shows, so positions match.
                    adapter.setOnItemClickListener((view, position) -> {
                        Intent intent = new Intent(GiftDetailActivity.this, GoodsDetailActivity.class);
                        intent.putExtra("isGift", true);
                        intent.putExtra("commonId", goodsCommonList.get(position).getCommonId());
                        startActivity(intent);
                    });
                }
            }
        }, params);
    }

    /**
     * Fills the page from mOrdersVo; button and section visibility follows the order's flags and
     * recipientState.
     */
    private void initView() {
        mGoodsAdapter.setData(mGoodsList);
        mGiverName.setText(mOrdersVo.getGiverMemberName() + "赠送");
        mMsgGiverName.setText(mOrdersVo.getGiverMemberName());
        mMemberName.setText(mOrdersVo.getRecipientMemberName() + "：");
        mMsgTv.setText(mOrdersVo.getGiverMessage());
        Glide.with(this).load(mOrdersVo.getGiverAvatar()).into(mGiverImg);
        // The address button and the recipient info block are complementary: an empty address
        // shows only the button, and any address shows only the info.
        mWriteAddressBtn.setVisibility(TextUtils.isEmpty(mOrdersVo.getRecipientAddress()) ? View.VISIBLE : View.GONE);
        mMemberInfoBg.setVisibility(TextUtils.isEmpty(mOrdersVo.getRecipientAddress()) ? View.GONE : View.VISIBLE);
        mGetMemberInfo.setText(mOrdersVo.getRecipientName() + "  " + mOrdersVo.getRecipientPhone());
        mMemberAddress.setText(mOrdersVo.getRecipientAddress());
        mOrdersNum.setText("订单编号：" + mOrdersVo.getOrdersSn());
        // Claim time starts from createTime and is replaced by actionTime when that is non-empty.
        mGetTime.setText("领取时间：" + mOrdersVo.getCreateTime());
        if (!TextUtils.isEmpty(mOrdersVo.getActionTime())) {
            mGetTime.setVisibility(View.VISIBLE);
            mGetTime.setText("领取时间：" + mOrdersVo.getActionTime());
        }
        if (!TextUtils.isEmpty(mOrdersVo.getSendTime())) {
            mSendTime.setVisibility(View.VISIBLE);
            mSendTime.setText("发货时间：" + mOrdersVo.getSendTime());
        }
        if (!TextUtils.isEmpty(mOrdersVo.getFinishTime())) {
            mConfirmTime.setVisibility(View.VISIBLE);
            mConfirmTime.setText("确认时间：" + mOrdersVo.getFinishTime());
        }
        // Each of these flags shows its button only when it equals 1.
        mLogisticsBtn.setVisibility(mOrdersVo.getShowShipSearch() == 1 ? View.VISIBLE : View.GONE);
        // The return button shows only for states 3 to 6: 2 and 7 hide it, while 4 shows it.
        mReturnBtn.setVisibility(mOrdersVo.getRecipientState() <= 2 || mOrdersVo.getRecipientState() >= 7 ? View.GONE : View.VISIBLE);
        mEvaluateBtn.setVisibility(mOrdersVo.getShowEvaluation() == 1 ? View.VISIBLE : View.GONE);
        mEvaluateAppendBtn.setVisibility(mOrdersVo.getShowEvaluationAppend() == 1 ? View.VISIBLE : View.GONE);
        // Tips show only for states 0 to 2; case 7 below turns them back on with its own text.
        mOrderTips.setVisibility(mOrdersVo.getRecipientState() > 2 ? View.GONE : View.VISIBLE);
        // The state picks the active step: 0 to 2 set step 0, 3 sets 1, 4 sets 2, 5 sets 3 and 6
        // sets 4. A state with no case leaves the step bar as it was.
        switch (mOrdersVo.getRecipientState()) {
            case 0:
            case 1:
            case 2: {//待认领
                mStepView.setStep(0);
                // The countdown comes from Arith.getDatePoor with now, 1 and the payment time; an
                // empty result hides the tip instead of showing blank text.
                String datePoor = Arith.getDatePoor(now, 1, mOrdersVo.getPaymentTime());
                if (!TextUtils.isEmpty(datePoor)) {
                    mOrderTips.setText("提示：" + datePoor + "后未领取 订单将自动关闭");
                } else {
                    mOrderTips.setVisibility(View.GONE);
                }
                break;
            }
            case 3: { //配送中
                mStepView.setStep(1);
                break;
            }
            case 4: {
                mStepView.setStep(2);
                break;
            }
            case 5: {
                mStepView.setStep(3);
                // A stored flag of 0 shows the receive dialog, and the flag is then set to 1, so
                // later loads, including onResume refreshes, skip it.
                PreferencesHelper preferencesHelper = PreferencesHelper.getInstance(this);
                if (preferencesHelper.getRecipientShowReceive() == 0) {
                    ReceiveDialog receiveDialog = new ReceiveDialog(this);
                    receiveDialog.setOrdersId(ordersId);
                    receiveDialog.show();
                    preferencesHelper.setRecipientShowReceive(1);
                }
                break;
            }
            case 6: {
                mStepView.setStep(4);
                break;
            }
            case 7: {
                // An expired gift clears the message header background, hides the address section
                // and forces the tips on with the expiry text.
                mMsgTopBg.setBackgroundResource(0);
                mAddressBg.setVisibility(View.GONE);
                mOrderTips.setVisibility(View.VISIBLE);
                mOrderTips.setText("礼物失效：超时未填写地址，礼物已原路退回");
                break;
            }
        }
    }

    /**
     * Single handler for the six debounced views, chosen by view id. When an order is loaded, its
     * id is put into the intent as a string first, so each branch that starts this intent passes
     * it on.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        if (mOrdersVo != null) {
            intent.putExtra("ordersId", "" + mOrdersVo.getOrdersId());
        }
        switch (view.getId()) {
            case R.id.gift_detail_back: {
                finish();
                break;
            }
            case R.id.gift_detail_logistics: {
                // Giver types above 1 open a single delivery page by ship code and ship number;
                // others open a logistics list. There the int extra replaces the string ordersId
                // under the same key.
                if (mOrdersVo.getGiverType() > 1) {
                    intent.setClass(GiftDetailActivity.this, OrderDeliveryInfoActivity.class);
                    intent.putExtra(OrderDeliveryInfoActivity.SHIPCODE, mOrdersVo.getShipCode());
                    intent.putExtra(OrderDeliveryInfoActivity.SHIPSN, mOrdersVo.getShipSn());
                } else {
                    intent.putExtra("ordersId", mOrdersVo.getOrdersId());
                    intent.setClass(GiftDetailActivity.this, LogisticsListActivity.class);
                }
                startActivity(intent);
                break;
            }
            case R.id.gift_detail_write_address: {
                intent.setClass(GiftDetailActivity.this, GetGiftActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.gift_detail_return: {
                // This branch uses a fresh intent, so no ordersId is passed.
                Intent backIntent = new Intent(this, GiftsActivity.class);
                startActivity(backIntent);
                break;
            }
            case R.id.gift_detail_contact: {
                // Opens after-sale chat with the order number, store name and first goods image;
                // with no order loaded the tap does nothing.
                if (mOrdersVo != null) {
                    SobotUtils.afterSale(this, mOrdersVo.getOrdersSn(), mOrdersVo.getStoreName(),
                            mOrdersVo.getOrdersGoodsVoList().get(0).getImageSrc());
                }
                break;
            }
            case R.id.gift_detail_evaluate: {
                // Both evaluation screens receive ordersId plus the isGift and isNew flags.
                intent.setClass(this, OrderEvaluateActivity.class);
                intent.putExtra("isGift", true);
                intent.putExtra("isNew", true);
                startActivity(intent);
                break;
            }
            case R.id.gift_detail_append: {
                intent.setClass(this, OrderEvaluateAppendActivity.class);
                intent.putExtra("isGift", true);
                intent.putExtra("isNew", true);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests the order each time the activity resumes, which redraws the page through
        // initView after the time request. On first start this runs right after the request
        // already made in onCreate.
        getData();
    }
}
