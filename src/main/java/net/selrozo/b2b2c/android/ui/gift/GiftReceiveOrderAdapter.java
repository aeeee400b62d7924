/*
 * Binds each received gift order to a card in a recycler list. The order's state flags set the
 * header selection, the button row and a nested goods list, and each button gets its own click
 * handler. Tapping the card or any goods row opens the gift detail screen. The logistics button
 * picks one of two tracking screens by giver type, and evaluate opens the review screen. Deleting
 * goes through a confirmation dialog and then an async POST, and on success the integer 1000 is
 * posted on the default EventBus.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.daltano.android.b2b2c.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.OrdersVo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.home.GiftsActivity;
import net.selrozo.b2b2c.android.ui.order.LogisticsListActivity;
import net.selrozo.b2b2c.android.ui.order.OrderDeliveryInfoActivity;
import net.selrozo.b2b2c.android.ui.order.OrderEvaluateActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 收到的礼物Adapter
 */

public class GiftReceiveOrderAdapter extends RRecyclerAdapter<OrdersVo> {

    /**
     * Application singleton taken once at construction; the login token is read from it each time
     * a delete request is built.
     */
    private MyShopApplication application = MyShopApplication.getInstance();


    public GiftReceiveOrderAdapter(Context context) {
        super(context, R.layout.item_gift_order);

    }

    @Override
    public void convert(RecyclerHolder holder, OrdersVo ordersVo, int position) {

        List<OrdersGoodsVo> ordersGoodsVoList = ordersVo.getOrdersGoodsVoList();
        RecyclerView rv = holder.getView(R.id.item_gift_order_goods_rv);
        RelativeLayout bgRl = holder.getView(R.id.item_gift_order_top_bg);

        // Recipient state 7 leaves the header unselected; every other recipient state marks it
        // selected.
        if (ordersVo.getRecipientState() == 7){
            bgRl.setSelected(false);
        }else {
            bgRl.setSelected(true);
        }

        // Holders are recycled, so the divider is added only when the list has none yet; without
        // the check each rebind would stack another divider. The layout manager and a fresh goods
        // adapter, by contrast, are set on every bind.
        if (rv.getItemDecorationCount() == 0) rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(Color.parseColor("#F2F2F2"))
                .size(2).build());
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setNestedScrollingEnabled(false);
        GiftOrderGoodsAdapter goodsAdapter = new GiftOrderGoodsAdapter(context, ordersGoodsVoList, true);
        rv.setAdapter(goodsAdapter);

        // Return shows for recipient states 3 to 6. In the button-row test && binds before ||, so
        // the row shows when orders state is not 20 or the return button shows: orders state 20
        // with recipient state 7 hides the row, while state 20 with recipient state 4 keeps it.
        holder.setVisible(R.id.item_gift_order_goods_total_bg, false)
                .setVisible(R.id.item_gift_order_cancel, false)
                .setVisible(R.id.item_gift_order_delete, ordersVo.getShowMemberDelete() == 1)
                .setVisible(R.id.item_gift_order_logistics, ordersVo.getShowShipSearch() == 1)
                .setVisible(R.id.item_gift_order_evaluate, ordersVo.getShowEvaluation() == 1)
                .setVisible(R.id.item_gift_order_pay, false)
                .setVisible(R.id.item_gift_order_return, ordersVo.getRecipientState() > 2 && ordersVo.getRecipientState() < 7)
                .setVisible(R.id.item_gift_order_btn_bg, ordersVo.getOrdersState() != 20 || ordersVo.getRecipientState() > 2 && ordersVo.getRecipientState() < 7)
                .setText(R.id.item_gift_order_vo, "订单编号：" + ordersVo.getOrdersSn())
                .setText(R.id.item_gift_order_state, ordersVo.getOrdersStateName());

        holder.setOnClickListener(R.id.item_gift_order_return, v -> {
            context.startActivity(new Intent(context, GiftsActivity.class));
        });

        holder.setOnClickListener(R.id.item_gift_order_root, v -> {
            Intent intent = new Intent(context, GiftDetailActivity.class);
            intent.putExtra("ordersId", ordersVo.getOrdersId());
            context.startActivity(intent);
        });

        // Rows of the nested goods list open the same detail screen as the card root, so every tap
        // on the card leads to one place.
        goodsAdapter.setOnItemClickListener((view, position1) -> {
            Intent intent = new Intent(context, GiftDetailActivity.class);
            intent.putExtra("ordersId", ordersVo.getOrdersId());
            context.startActivity(intent);
        });


        holder.setOnClickListener(R.id.item_gift_order_logistics, v -> {
            Intent intent = new Intent();
            // Giver types above 1 track by shipment number and carrier code; all others look up
            // logistics by order id.
            if (ordersVo.getGiverType() > 1){
                intent.setClass(context, OrderDeliveryInfoActivity.class);
                intent.putExtra(OrderDeliveryInfoActivity.SHIPSN, ordersVo.getShipSn());
                intent.putExtra(OrderDeliveryInfoActivity.SHIPCODE, ordersVo.getShipCode());
            }else {
                intent.setClass(context, LogisticsListActivity.class);
                intent.putExtra("ordersId", ordersVo.getOrdersId());
            }
            context.startActivity(intent);
        });

        holder.setOnClickListener(R.id.item_gift_order_delete, v -> deleteOrder(ordersVo.getOrdersId()));

        holder.setOnClickListener(R.id.item_gift_order_evaluate,v->{
            Intent intent = new Intent(context, OrderEvaluateActivity.class);
            // The order id goes out as a String extra here, while the detail screens receive it as
            // an int.
            intent.putExtra("ordersId",ordersVo.getOrdersId()+"");
            intent.putExtra("isGift",true);
            intent.putExtra("isNew",true);
            context.startActivity(intent);
        });



    }

    /**
     * Only the positive button starts the request; the negative button has no listener and just
     * closes the dialog.
     */
    private void deleteOrder(int ordersId){
        new AlertDialog.Builder(context)
                .setNegativeButton("取消", null)
                .setMessage("确认删除订单吗？")
                .setPositiveButton("确定", (dialog, which) -> requestOrdersDelete(ordersId))
                .create().show();
    }

    /**
     * Runs asynchronously and leaves the adapter's data untouched; the only effect on success is
     * the EventBus value 1000, so any list refresh depends on its subscriber.
     */
    private void requestOrdersDelete(int ordersId){
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", application.getToken());
        paramsMap.put("ordersId", "" + ordersId);//订单id
        paramsMap.put("clientType", "android");
        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/orders/delete", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                EventBus.getDefault().post(1000);
            }
        }, paramsMap);
    }
}
