/*
 * Lists promotion orders, each row showing the buyer's round avatar, name, order number and
 * formatted order time, with the order's goods in a nested vertical list. Tapping the avatar opens
 * that member's profile screen.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.PromotionOrderBean;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.newPromotion.PersonActivity;
import net.selrozo.b2b2c.android.util.LoadImage;

public class PromotionOrderAdapter extends RRecyclerAdapter<PromotionOrderBean> {

    private PromotionOrderChildAdapter mPromotionOrderChildAdapter;

    public PromotionOrderAdapter(Context context) {
        super(context, R.layout.item_promotion_order);
    }

    @Override
    public void convert(RecyclerHolder holder, PromotionOrderBean item, int position) {

        LoadImage.loadRemoteCircleImg(context, (ImageView) holder.getView(R.id.iv_img), item.getAvatarUrl());
        holder.setText(R.id.tv_order_name, item.getMemberName());
        holder.setText(R.id.tv_order_id, "订单单号：" + item.getOrderSn());
        holder.setText(R.id.tv_order_time, ShopHelper.dateTimeFormat(item.getOrderTime()));

        // The profile screen receives the member id and an isLV flag of false.
        holder.setOnClickListener(R.id.iv_img, view -> {
            //进入他人主页
            Intent intent = new Intent(context, PersonActivity.class);
            intent.putExtra("memberId", item.getMemberId());
            intent.putExtra("isLV", false);
            context.startActivity(intent);
        });

        // Each bind gives the nested list a new layout manager and a new child adapter filled with
        // this order's goods, so a recycled row never shows goods from the order bound before it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) holder.getView(R.id.rv_child)).setLayoutManager(layoutManager);
        // The field ends up holding only the child adapter of the most recently bound row.
        mPromotionOrderChildAdapter = new PromotionOrderChildAdapter(context);
        mPromotionOrderChildAdapter.setDatas(item.getGoods());
        ((RecyclerView) holder.getView(R.id.rv_child)).setAdapter(mPromotionOrderChildAdapter);
    }
}
