/*
 * Binds one promoted-order goods row in a RecyclerView. Glide loads the image, and the price,
 * quantity, order bonus and sales bonus are written as text. The first-prize label and value are
 * shown or hidden depending on the amount. The row's position against the list size decides
 * whether the divider line is hidden.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.bean.PromotionOrderBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class PromotionOrderChildAdapter extends RRecyclerAdapter<PromotionOrderBean.PromotionOrderBeanList>{
    public PromotionOrderChildAdapter(Context context) {
        super(context, R.layout.item_promotion_order_child);
    }

    @Override
    public void convert(RecyclerHolder holder, PromotionOrderBean.PromotionOrderBeanList item, int position) {
        Glide.with(context).load(item.getGoodsImage()).centerCrop().into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_goodsPrice, "¥"+item.getGoodsPrice());
        holder.setText(R.id.tv_buyNum, "x"+item.getBuyNum());
        holder.setText(R.id.tv_orderBonus, "下单奖金："+item.getOrderBonus());
        // A first prize equal to BigDecimal.ZERO hides both the label and the value with
        // INVISIBLE. INVISIBLE still reserves their space, so the row keeps the same layout either
        // way.
        if(item.getFirstPrize().equals(BigDecimal.ZERO)){
            holder.getView(R.id.tv_firstPrize_title).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_firstPrize).setVisibility(View.INVISIBLE);
        }else {
            holder.setVisible(R.id.tv_firstPrize_title,true);
            holder.setVisible(R.id.tv_firstPrize,true);
            holder.setText(R.id.tv_firstPrize, "¥"+item.getFirstPrize());
        }
        holder.setText(R.id.tv_salesBonus, "¥"+item.getSalesBonus());
        // Only the final row matches, e.g. position 2 in a three-item list, so only its divider
        // line is hidden here.
        if(position+1 == datas.size()){
            holder.setVisible(R.id.line,false);
        }
    }
}
