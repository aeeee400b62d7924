/*
 * Binds each sent gift payment to a card that shows only its first order: header state, goods list
 * with count and totals, an optional membership card row, and buttons chosen from the order's
 * flags. Card and goods taps open the gift order detail screen, and pay reuses an
 * OrderListAdapter's payment flow. Cancel and delete confirm in a dialog, POST asynchronously, and
 * post the integer 1001 on the default EventBus when done. Send either opens a gift dialog for
 * admin orders without a message, or resolves a giver id and shares links built from the two base
 * prefixes. The giver id comes from the order's cached value or from a type dialog.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltano.android.b2b2c.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.OrderListAdapter;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.OrdersPayVo;
import net.selrozo.b2b2c.android.bean.OrdersVo;
import net.selrozo.b2b2c.android.bean.SendGiftInfoBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.dialog.SendGiftDialog;
import net.selrozo.b2b2c.android.ui.dialog.SendTypeDialog;
import net.selrozo.b2b2c.android.ui.order.OrderEvaluateActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.ShareMiniProgramUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 送出的礼物Adapter
 */

public class GiftSendOrderAdapter extends RRecyclerAdapter<OrdersPayVo> {

    /**
     * Held only to reach its payment flow; built in the constructor with this adapter's context
     * and the application.
     */
    private OrderListAdapter orderAdapter;
    /**
     * Base prefixes that send appends query parameters to; neither is reassigned anywhere in this
     * class.
     */
    private String wapPath = "https://api.shop.example/wap/tmpl/acceptGift.html?giverId=";
    private String path = "pages/gift/receiveGiftPre?giverId=";
    private final MyShopApplication application = MyShopApplication.getInstance();


    public GiftSendOrderAdapter(Context context) {
        super(context, R.layout.item_gift_order);
        orderAdapter = new OrderListAdapter(context, application);
    }


    @Override
    public void convert(RecyclerHolder holder, OrdersPayVo ordersPayVo, int position) {

        List<OrdersVo> ordersVoList = ordersPayVo.getOrdersVoList();
        // Each OrdersPayVo must hold at least one order; only the first one drives the whole card,
        // including totals and buttons.
        OrdersVo ordersVo = ordersVoList.get(0);
        List<OrdersGoodsVo> ordersGoodsVoList = ordersVo.getOrdersGoodsVoList();
        BigDecimal freightAmount = ordersVo.getFreightAmount();
        RecyclerView rv = holder.getView(R.id.item_gift_order_goods_rv);
        RelativeLayout topBg = holder.getView(R.id.item_gift_order_top_bg);

        if (ordersVo.getRecipientState() == 7) {
            topBg.setSelected(false);
        } else {
            topBg.setSelected(true);
        }

        // Added only when the recycled list has no decoration yet, so rebinding does not stack
        // dividers; layout manager and goods adapter are replaced each bind.
        if (rv.getItemDecorationCount() == 0) rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(Color.parseColor("#F2F2F2"))
                .size(2).build());
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setNestedScrollingEnabled(false);
        GiftOrderGoodsAdapter goodsAdapter = new GiftOrderGoodsAdapter(context, ordersGoodsVoList, false);
        rv.setAdapter(goodsAdapter);

        // Pay shows only when the online difference amount is above zero, and send only for orders
        // state 20 with giver id 0. The button row shows when the state is neither 20 nor 30, or
        // when giver id is 0: state 30 with giver id 5 hides it, state 20 with giver id 0 shows it
        // beside send.
        holder.setVisible(R.id.item_gift_order_goods_total_bg, true)
                .setVisible(R.id.item_gift_order_cancel, ordersVo.getShowMemberCancel() == 1)
                .setVisible(R.id.item_gift_order_delete, ordersVo.getShowMemberDelete() == 1)
                .setVisible(R.id.item_gift_order_logistics, false)
                .setVisible(R.id.item_gift_order_evaluate, ordersVo.getShowEvaluation() == 1)
                .setVisible(R.id.item_gift_order_pay, ordersPayVo.getOrdersOnlineDiffAmount().doubleValue() > 0)
                .setVisible(R.id.item_gift_order_send, ordersVo.getOrdersState() == 20 && ordersVo.getGiverId() == 0)
                .setVisible(R.id.item_gift_order_btn_bg, ordersVo.getOrdersState() != 20 && ordersVo.getOrdersState() != 30 || ordersVo.getGiverId() == 0)
                .setText(R.id.item_gift_order_vo, "订单编号：" + ordersVo.getOrdersSn())
                .setText(R.id.item_gift_order_state, ordersVo.getOrdersStateName())
                .setText(R.id.item_gift_order_goods_total, "共" + ordersGoodsVoList.size() + "件商品 合计");

        // A non-empty card type name shows the membership row with its formatted price; the name
        // picks the red or white badge, and the validity flags add a month or year suffix.
        if (!TextUtils.isEmpty(ordersVo.getCardTypeName())) {
            ImageView vipImg = holder.getView(R.id.item_gift_order_vip_img);
            holder.setVisible(R.id.item_gift_order_vip_bg, true)
                    .setText(R.id.item_gift_order_vip_price, "¥" + ShopHelper.getPriceString(ordersVo.getCardPrice()));

            switch (ordersVo.getCardTypeName()) {
                case "红卡":
                    vipImg.setImageResource(R.drawable.goods_detail_vip_red);
                    break;

                case "白卡":
                    vipImg.setImageResource(R.drawable.goods_detail_vip_white);
                    break;
            }

            // The monthly flag is checked first, so it wins when both flags are 1.
            if (ordersVo.getValidityMonth() == 1) {
                holder.setText(R.id.item_gift_order_vip_name, ordersVo.getCardTypeName() + "月卡");
            } else if (ordersVo.getValidityYear() == 1) {
                holder.setText(R.id.item_gift_order_vip_name, ordersVo.getCardTypeName() + "年卡");
            }

        } else {
            holder.setVisible(R.id.item_gift_order_vip_bg, false);
        }

        // Admin orders display freight and total as a formatted 0.0; other orders show their own
        // freight and order amount.
        if (ordersVo.getIsAdminOrders() == 1){
            holder.setText(R.id.item_gift_order_goods_freight, "(含运费¥" + ShopHelper.getPriceString(0.0) + ")")
                    .setText(R.id.item_gift_order_goods_total_money, "¥" + ShopHelper.getPriceString(0.0));
        }else {
            holder.setText(R.id.item_gift_order_goods_freight, "(含运费¥" + ShopHelper.getPriceString(freightAmount) + ")")
                    .setText(R.id.item_gift_order_goods_total_money, "¥" + ShopHelper.getPriceString(ordersVo.getOrdersAmount()));
        }




        holder.setOnClickListener(R.id.item_gift_order_root, v -> {
            Intent intent = new Intent(context, GiftOrderDetailActivity.class);
            intent.putExtra("ordersId", ordersVo.getOrdersId());
            context.startActivity(intent);
        });

        goodsAdapter.setOnItemClickListener((view, position1) -> {
            Intent intent = new Intent(context, GiftOrderDetailActivity.class);
            intent.putExtra("ordersId", ordersVo.getOrdersId());
            context.startActivity(intent);
        });


        holder.setOnClickListener(R.id.item_gift_order_pay, v -> {
            // Forwards whether the order is a group order plus its order and pay ids; the
            // remaining booleans are fixed for this screen.
            orderAdapter.getAndShowPayment(false, ordersVo.getIsGroup() == 1, false, true, ordersVo.getOrdersId(), ordersVo.getPayId(), false);
        });

        holder.setOnClickListener(R.id.item_gift_order_cancel, v -> cancelOrder(ordersVo.getOrdersId()));

        holder.setOnClickListener(R.id.item_gift_order_delete, v -> deleteOrder(ordersVo.getOrdersId()));

        holder.setOnClickListener(R.id.item_gift_order_send, v -> sendGift(ordersVo));

        holder.setOnClickListener(R.id.item_gift_order_evaluate, v -> {
            Intent intent = new Intent(context, OrderEvaluateActivity.class);
            intent.putExtra("ordersId", ordersVo.getOrdersId() + "");
            intent.putExtra("isGift", true);
            context.startActivity(intent);
        });

    }

    /**
     * Only the positive button leads to the request; the negative one just closes the dialog.
     */
    private void deleteOrder(int ordersId) {
        new AlertDialog.Builder(context)
                .setNegativeButton("取消", null)
                .setMessage("确认删除订单吗？")
                .setPositiveButton("确定", (dialog, which) -> requestOrdersDelete(ordersId))
                .create().show();
    }

    /**
     * Posts token, order id and client type, and on success posts 1001 on the EventBus, the same
     * value cancel uses.
     */
    private void requestOrdersDelete(int ordersId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", application.getToken());
        paramsMap.put("ordersId", "" + ordersId);//订单id
        paramsMap.put("clientType", "android");
        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/orders/delete", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                EventBus.getDefault().post(1001);
            }
        }, paramsMap);
    }

    private void cancelOrder(int ordersId) {
        new AlertDialog.Builder(context)
                .setNegativeButton("取消", null)
                .setMessage("确认取消订单吗？")
                .setPositiveButton("确定", (dialog, which) -> requestCancelOrder(ordersId))
                .create()
                .show();
    }

    /**
     * Sends only the token and order id, without a client type, and signals completion with 1001
     * like delete.
     */
    private void requestCancelOrder(int ordersId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", application.getToken());
        paramsMap.put("ordersId", "" + ordersId);//订单id
        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/orders/cancel", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                EventBus.getDefault().post(1001);
            }
        }, paramsMap);
    }

    /**
     * Admin orders with no giver message open SendGiftDialog, filled from the order and its first
     * goods line. That path needs context to be an Activity because of the cast. All other orders
     * go on to sharing.
     */
    private void sendGift(OrdersVo ordersVo) {
        if (ordersVo.getIsAdminOrders() == 1 && TextUtils.isEmpty(ordersVo.getGiverMessage())){
            SendGiftInfoBean sendGiftInfoBean = new SendGiftInfoBean();
            sendGiftInfoBean.giverMessage = ordersVo.getGiverMessage();
            sendGiftInfoBean.giverNumber = ordersVo.getOrdersGoodsVoList().get(0).getBuyNum();
            sendGiftInfoBean.goodsImage = ordersVo.getOrdersGoodsVoList().get(0).getImageSrc();
            sendGiftInfoBean.goodsName = ordersVo.getOrdersGoodsVoList().get(0).getGoodsName();
            sendGiftInfoBean.memberAvatar = application.getAvatar();
            sendGiftInfoBean.memberId = ordersVo.getMemberId();
            sendGiftInfoBean.memberName = ordersVo.getMemberName();
            sendGiftInfoBean.ordersId = ordersVo.getOrdersId();
            SendGiftDialog sendGiftDialog = new SendGiftDialog(sendGiftInfoBean, true, context);
            sendGiftDialog.setActivity((Activity) context);
            sendGiftDialog.show();
        }else {
            // A giver id already stored on the order is reused. Otherwise the type dialog fetches
            // one and writes it back to the order, so a later tap on the same item shares straight
            // away.
            String ordersIdStr = ordersVo.getOrdersIdStr();
            if (TextUtils.isEmpty(ordersIdStr)) {
                SendTypeDialog sendTypeDialog = new SendTypeDialog(context);
                sendTypeDialog.setOnGiverIdGetListener(giverId -> {
                    ordersVo.setOrdersIdStr(giverId);
                    send(giverId, ordersVo);
                });
                sendTypeDialog.setOrdersId(ordersVo.getOrdersId());
                sendTypeDialog.show();
            } else {
                send(ordersIdStr, ordersVo);
            }
        }


    }

    private void send(String giverId, OrdersVo ordersVo) {
        // Build share links from the base prefixes so repeated shares don't accumulate parameters
        String sharePath = path + giverId + "&ordersId=" + ordersVo.getOrdersId() + "&vipCode=" + application.getMemberID();
        // Example with giver id g1, order 42, member m7 and distributor flag 1:
        // acceptGift.html?giverId=g1&ordersId=42&partnerBol=true&memberId=m7, and
        // pages/gift/receiveGiftPre?giverId=g1&ordersId=42&vipCode=m7.
        String shareWapPath = wapPath
                + giverId
                + "&ordersId=" + ordersVo.getOrdersId()
                + "&partnerBol=" + (application.getIsDistributor() == 1)
                + "&memberId=" + application.getMemberID();
        // The share title names the ordering member, and the giver message is passed along with
        // it.
        ShareMiniProgramUtils.shareMiniProgram(context, shareWapPath, sharePath, R.drawable.share_gift_icon,
                "您的好友"+ordersVo.getMemberName()+"，送了您一个礼物，请签收吧！", ordersVo.getGiverMessage());
    }

}
