/*
 * Lists invite goods, each row with a share button whose taps are reported by row position through
 * OnItemShareListener. The isNewGoods flag is fixed at construction and chooses which promotional
 * line every row shows: a new-user price or the equity credit that can be deducted.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;

import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class InviteGoodsAdapter extends RRecyclerAdapter<ItemGoods> {
    private OnItemShareListener onItemShareListener;
    private boolean isNewGoods;

    public InviteGoodsAdapter(Context context, boolean isNewGoods, OnItemShareListener onItemShareListener) {
        super(context, R.layout.item_invite_goods);
        this.onItemShareListener = onItemShareListener;
        this.isNewGoods = isNewGoods;
    }

    @Override
    public void convert(RecyclerHolder holder, ItemGoods itemData, int position) {
        String equity = String.format("可用权益金抵扣%s元", itemData.getEquityAmount());
        // The new-user price is the VIP price minus 5, clamped at zero. For example, 12.80 gives
        // 7.80 and 3.50 gives 0.
        BigDecimal fVipPrice = itemData.getVipPrice().subtract(new BigDecimal("5"));
        String vipPrice = String.format("新人专享价：%s元", fVipPrice.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : fVipPrice);
        holder.setImage(R.id.item_invite_goods_img, itemData.getImageUrl())
                .setText(R.id.item_invite_goods_equity, isNewGoods ? vipPrice : equity)
                .setText(R.id.item_invite_goods_name, itemData.getGoodsName())
                .setText(R.id.item_invite_goods_price, String.format("¥%s", ShopHelper.getPriceString(itemData.getGoodsPrice())))
                .setText(R.id.item_invite_goods_vip_price, String.format("¥%s", itemData.getVipPrice()));

        // The position captured at bind time is passed on; when the listener is null, taps do
        // nothing.
        holder.setOnClickListener(R.id.item_invite_goods_share, v -> {
            if (onItemShareListener != null)
                onItemShareListener.onItemShare(position);
        });
    }

    /**
     * Receives the adapter position of the row whose share button was tapped.
     */
    public interface OnItemShareListener {
        void onItemShare(int position);
    }
}
