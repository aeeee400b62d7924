/*
 * Loads one order by the ORDERSID extra and fills its texts, goods rows and action buttons from
 * the answer. load posts the token and order id, writes the labels from the ordersVo JSON, then
 * hands the parsed OrdersVo to showGoods. showGoods keeps that object for the click handlers and
 * sets the buttons through showActions. Every server action goes through act, which reloads the
 * order so the labels and buttons follow its new state. onClick needs a completed load, because it
 * reads ordersVo, ordersSn and goodsId, which only load sets.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.content.Intent;
import android.os.Bundle;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.adapter.OrderListAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.OrdersVo;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SobotUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Order detail (extras ORDERSID, GOODSTYPE): the order's state, number, amounts, times and receiver,
 * with its goods lines and its actions: cancel, confirm receipt, delivery info (of its shipment), evaluate (the first
 * line), delete, a refund of the whole order, payment of an unpaid order, customer service; a line of a paid,
 * shipped or received order opens its after-sales (OrderAfterSalesActivity reads the sticky line).
 */
public class OrderDetailsActivity extends BaseActivity {
    /**
     * onCreate reads the order id under this key; a missing extra gives 0.
     */
    public static final String ORDERSID = "ordersId";
    public static final String GOODSTYPE = "goodsType";

    TextView shareRedPackageBtn;
    TextView tvStateDesc;
    TextView tvStateTime;
    TextView tvStatePayTime;
    TextView tvPay;
    TextView tvPayBg;
    TextView tvFuKuanStyle;
    TextView orderSn;
    LinearLayout llSku;
    TextView tvOrderAmount;
    TextView tvOrderSn;
    TextView tvAddTime;
    TextView tvPaymentTime;
    TextView tvShippingTime;
    TextView tvFinnshedTime;
    TextView tvMsgInfo;
    LinearLayout layoutMsg;
    TextView tvReciverName;
    TextView tvMsg;
    TextView tvInvoiceName;
    TextView btnOrderCancel;
    TextView btnOrderAllRefund;
    TextView btnOrderShipping;
    TextView btnGroupDetail;
    TextView btnOrderSure;
    TextView btnOrderEva;
    TextView btnOrderEvaAg;
    TextView btnOrderGoodRefund;
    TextView btnPayOrder;
    TextView btnPrePay;
    TextView btnFinalPay;
    TextView btnOrderDelete;
    TextView tvPayWarning;
    TextView tvReciverPhone;
    TextView tvInvoiceType;
    TextView tvInvoiceTitle;
    TextView tvInvoiceContent;
    TextView tvInvoiceCode;
    LinearLayout llInvoiceCode;
    LinearLayout llInvoiceInfo;
    TextView tvBuyerInfo;
    RelativeLayout rlBuyerInfo;
    TextView tvReciverAddress;
    RelativeLayout rlReciverAddress;
    TextView textChatMe;
    LinearLayout llContactService;
    TextView textCallMe;
    TextView tvInvoice;
    TextView lineContactService;
    LinearLayout layoutInvoice;
    TextView realName;
    RecyclerView mRecommendRv;
    TextView mVipBg;
    TextView mVipText;
    TextView mVipPrice;
    ImageView mVipImg;
    TextView mGiftBg;
    RecyclerView mGiftRv;
    TextView mPreBg;
    TextView mPreDepositTv;
    TextView mFinalPayTv;
    TextView mPrizeBg;
    TextView mFreightTv;
    TextView mAllPriceTv;
    TextView mVoucherPriceBg;
    TextView mVoucherPriceTv;
    TextView mEquityBg;
    TextView mEquityTv;
    TextView mRPBg;
    TextView mRPTv;
    TextView mCouponBg;
    TextView mCouponPrice;
    LinearLayout mLlHelp;
    TextView mTvPerson;
    ImageView mIvHeadimg;
    RecyclerView mRv;
    TextView mTvShare;
    TextView mGroupBg;
    TextView mGroupNumTv;
    TextView mGroupPeopleBg;
    TextView mGroupCountdownBg;
    LinearLayout mCountdownLayout;
    TextView mGroupInviteBtn;
    TextView mGroupMoreBtn;
    TextView tvRecharge;
    RelativeLayout rlRecharge;
    TextView mCodeBtn;

    private int ordersId;
    /**
     * Stays empty until the first answer arrives; customer service sends it as the order number.
     */
    private String ordersSn = "";
    private int goodsId;
    /**
     * Set by each showGoods and read by onClick for shipping, payment and customer service.
     */
    private OrdersVo ordersVo;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("订单详情");
        ordersId = getIntent().getIntExtra(ORDERSID, 0);
        load();
    }

    /**
     * Builds a fresh map per request with the token and the order id. Both load and every act send
     * exactly this.
     */
    private HashMap<String, String> params() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("ordersId", String.valueOf(ordersId));
        return map;
    }

    private void load() {
        // The dialog is dismissed only inside response, so it stays up until the answer comes.
        showProgressDialog();
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/orders/info", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                dismissProgressDialog();
                // ordersVo is pulled out as text and each label reads one field from it. The same
                // object is parsed again into OrdersVo for showGoods.
                String vo = JsonUtil.toString(data, "ordersVo");
                ordersSn = JsonUtil.toString(vo, "ordersSn");
                tvOrderSn.setText(ordersSn);
                tvStateDesc.setText(JsonUtil.toString(vo, "ordersStateName"));
                // rmb comes from the base class and goes in front of the amount; the goods prices
                // below use it too.
                tvOrderAmount.setText(rmb + JsonUtil.toString(vo, "ordersAmount"));
                tvAddTime.setText(JsonUtil.toString(vo, "createTime"));
                tvReciverName.setText(JsonUtil.toString(vo, "receiverName"));
                tvReciverPhone.setText(JsonUtil.toString(vo, "receiverPhone"));
                tvReciverAddress.setText(JsonUtil.toString(vo, "receiverAreaInfo") + JsonUtil.toString(vo, "receiverAddress"));
                showGoods(JsonUtil.toBean(data, "ordersVo", OrdersVo.class));
            }
        }, params());
    }

    private void showGoods(OrdersVo ordersVo) {
        this.ordersVo = ordersVo;
        showActions(ordersVo);
        // The rows are cleared first, so a reload after an action does not add a second set.
        llSku.removeAllViews();
        int state = ordersVo.getOrdersState();
        // The first goods line's id is used for the whole order by evaluate and append-evaluate.
        // The list needs at least one line for get(0).
        goodsId = ordersVo.getOrdersGoodsVoList().get(0).getGoodsId();
        for (OrdersGoodsVo goods : ordersVo.getOrdersGoodsVoList()) {
            AddViewHolder holder = new AddViewHolder(this, R.layout.recyclerview_refund_good_item);
            // The after-sales label shows only for states 20, 30 and 40. An order in state 10 gets
            // its rows without it.
            holder.setImage(R.id.ivGoodPic, goods.getImageSrc())
                    .setText(R.id.tvGoodName, goods.getGoodsName())
                    .setText(R.id.tvGoodsSPec, goods.getGoodsFullSpecs())
                    .setText(R.id.tvGoodsPrice, rmb + ShopHelper.getPriceString(goods.getGoodsPrice()))
                    .setText(R.id.tvGoodsNum, "x" + goods.getBuyNum())
                    .setText(R.id.tvRefundState, "申请售后")
                    .setVisible(R.id.tvRefundState, state == 20 || state == 30 || state == 40)
                    .setOnClickListener(R.id.tvRefundState, v -> {
                        // The line is posted before OrderAfterSalesActivity starts, so it is
                        // posted sticky. EventBus then still hands it over once that screen
                        // registers.
                        EventBus.getDefault().postSticky(goods);
                        startActivity(new Intent(this, OrderAfterSalesActivity.class));
                    });
            llSku.addView(holder.getCustomView());
        }
    }

    /**
     * Only the actions that fit the order, as the Java part's order lists show them: cancel, delete,
     * logistics and (append) evaluation by the order's flags, payment while unpaid (10), refund while it waits
     * for shipping (20), receipt once shipped (30); customer service always.
     */
    private void showActions(OrdersVo vo) {
        // Cancel, delete, logistics and both evaluation buttons follow the server's show flags: 1
        // shows a button, any other value hides it.
        btnOrderCancel.setVisibility(vo.getShowMemberCancel() == 1 ? View.VISIBLE : View.GONE);
        btnOrderDelete.setVisibility(vo.getShowMemberDelete() == 1 ? View.VISIBLE : View.GONE);
        btnOrderShipping.setVisibility(vo.getShowShipSearch() == 1 ? View.VISIBLE : View.GONE);
        btnOrderEva.setVisibility(vo.getShowEvaluation() == 1 ? View.VISIBLE : View.GONE);
        btnOrderEvaAg.setVisibility(vo.getShowEvaluationAppend() == 1 ? View.VISIBLE : View.GONE);
        // These three follow the order state alone. State 20 shows only refund, 30 only confirm
        // receipt, 10 only payment, and any other state none of them.
        btnOrderAllRefund.setVisibility(vo.getOrdersState() == 20 ? View.VISIBLE : View.GONE);
        btnOrderSure.setVisibility(vo.getOrdersState() == 30 ? View.VISIBLE : View.GONE);
        btnPayOrder.setVisibility(vo.getOrdersState() == 10 ? View.VISIBLE : View.GONE);
        textChatMe.setVisibility(View.VISIBLE);
    }

    /**
     * Posts the shared token and order id to the given action, then reloads on success so the
     * screen shows the new state.
     */
    private void act(String url) {
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                load();
            }
        }, params());
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnOrderCancel) {
            act("https://api.shop.example/api/member/orders/cancel");
        } else if (id == R.id.btnOrderSure) {
            act("https://api.shop.example/api/member/orders/receive");
        } else if (id == R.id.btnOrderDelete) {
            act("https://api.shop.example/api/member/orders/delete");
            // The screen closes as soon as the delete request is sent, not when it is answered.
            finish();
        } else if (id == R.id.btnOrderShipping) {
            // The code and number come from the last loaded ordersVo; OrderDeliveryInfoActivity
            // builds its page query from them.
            startActivity(new Intent(this, OrderDeliveryInfoActivity.class).putExtra("ordersId", ordersId)
                    .putExtra(OrderDeliveryInfoActivity.SHIPCODE, ordersVo.getShipCode()).putExtra(OrderDeliveryInfoActivity.SHIPSN, ordersVo.getShipSn()));
        } else if (id == R.id.btnOrderEva) {
            // Both evaluation screens get the goodsId that showGoods took from the first goods
            // line.
            startActivity(new Intent(this, OrderEvaluateActivity.class).putExtra("ordersId", ordersId).putExtra("goodsId", goodsId));
        } else if (id == R.id.btnOrderEvaAg) {
            startActivity(new Intent(this, OrderEvaluateAppendActivity.class).putExtra("ordersId", ordersId).putExtra("goodsId", goodsId));
        } else if (id == R.id.btnOrderAllRefund) {
            // No ordersGoodsId: the refund screen asks for the whole order.
            startActivity(new Intent(this, OrderRefundMoneyActivity.class).putExtra("ordersId", ordersId));
        } else if (id == R.id.btnPayOrder) {
            // Payment goes through a new OrderListAdapter built just for this call. Only the group
            // flag, the order id and the payId come from this order; the other boolean arguments
            // are fixed false.
            new OrderListAdapter(this, application).getAndShowPayment(false, ordersVo.getIsGroup() == 1, false, false, ordersId, ordersVo.getPayId(), false);
        } else if (id == R.id.textChatMe) {
            // Customer service gets the order number, the store name and the first goods line's
            // picture.
            SobotUtils.afterSale(this, ordersSn, ordersVo.getStoreName(), ordersVo.getOrdersGoodsVoList().get(0).getImageSrc());
        }
    }
}
