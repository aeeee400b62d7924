/*
 * Renders a goods row inside a gift order list, with the layout chosen by direction. For sent
 * orders it shows price, quantity and specs. For received gifts it hides those and shows the
 * giver's avatar and name.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class GiftOrderGoodsAdapter extends RRecyclerAdapter<OrdersGoodsVo> {
    /**
     * Set once in the constructor, so every row of one adapter uses the same layout.
     */
    private boolean isReceive;

    public GiftOrderGoodsAdapter(Context context, List<OrdersGoodsVo> datas, boolean isReceive) {
        super(context, R.layout.item_gift_order_goods, datas);
        this.isReceive = isReceive;
    }

    @Override
    public void convert(RecyclerHolder holder, OrdersGoodsVo o, int position) {
        // Visibility is set on every bind because rows are recycled.
        holder.setVisible(R.id.item_gift_order_goods_money, !isReceive)
                .setVisible(R.id.item_gift_order_goods_num, !isReceive)
                .setVisible(R.id.item_gift_order_goods_spec, !isReceive)
                .setVisible(R.id.item_gift_order_give_bg, isReceive);
        // All fields are filled whatever their visibility, and hidden ones just stay unseen; a
        // giver named X is shown as "X赠送".
        holder.setImage(R.id.item_gift_order_goods_img, o.getImageSrc())
                .setText(R.id.item_gift_order_goods_name, o.getGoodsName())
                .setText(R.id.item_gift_order_goods_spec, o.getGoodsFullSpecs())
                .setText(R.id.item_gift_order_goods_money, "¥" + ShopHelper.getPriceString(o.getGoodsPrice()))
                .setText(R.id.item_gift_order_goods_num, "x" + o.getBuyNum())
                .setCircleImage(R.id.item_gift_order_giver_img, o.getGiverAvatar())
                .setText(R.id.item_gift_order_giver_name, o.getGiverMemberName() + "赠送");
    }
}
