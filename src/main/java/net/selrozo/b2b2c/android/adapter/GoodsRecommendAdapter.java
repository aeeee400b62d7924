/*
 * Binds recommended goods cards with image, name, price and member price. The price styling
 * switches on the item's insured state.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.graphics.Color;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class GoodsRecommendAdapter extends RRecyclerAdapter<GoodsCommon> {
    public GoodsRecommendAdapter(Context context) {
        super(context, R.layout.item_goods_detail_recommend);
        // Sets the inherited useLayoutInflater flag right after the base constructor runs, before
        // any row is bound.
        this.useLayoutInflater = true;
    }

    @Override
    public void convert(RecyclerHolder holder, final GoodsCommon item, int position) {
        holder.setImage(R.id.item_recommend_img, item.getImageSrc())
                .setText(R.id.item_recommend_name, item.getGoodsName())
                .setText(R.id.item_recommend_price, "¥" + item.getAppPrice0())
                .setText(R.id.item_recommend_vip_price, "会员价：¥" + item.getVipPrice());
        // Insured items hide the member-price line and draw the price in red; other items show
        // that line with a dark grey price. Each branch sets both visibility and colour because a
        // recycled holder may still carry the other branch's state.
        if (item.getInsuredState()) {
            holder.setVisible(R.id.item_recommend_vip_price, false);
            holder.setTextColor(R.id.item_recommend_price, Color.parseColor("#FF4A42"));
        } else {
            holder.setVisible(R.id.item_recommend_vip_price, true);
            holder.setTextColor(R.id.item_recommend_price, Color.parseColor("#333333"));
        }
    }

}
