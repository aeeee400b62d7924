/*
 * Binds each member-equity goods item into an item_vip_equity_goods row through the quick-adapter
 * base class. Each row gets its image, name, exchange amount and original price, and its two
 * dividers are toggled by row position.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;
import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * description：会员权益商品适配器
 **/
public class VipEquity_1Adapter extends BaseQuickAdapter<ItemGoods, BaseViewHolder> {
    public VipEquity_1Adapter(List<ItemGoods> result) {
        super(R.layout.item_vip_equity_goods, result);
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemGoods bean) {
        // stripTrailingZeros followed by toPlainString turns 99.50 into "99.5" and 100.00 into
        // "100" rather than "1E+2", so prices show neither padded zeros nor exponent notation.
        BigDecimal goodsPrice = bean.getGoodsPrice().stripTrailingZeros();
        int position = holder.getLayoutPosition();

        LoadImage.loadRemoteImg(mContext,
                (ImageView) holder.getView(R.id.item_home_goods_image),
                bean.getImageUrl());
        // The first divider's visibility is keyed to position 0 and the last divider's to the
        // final index of mData, so a one-item list matches both conditions.
        holder.setText(R.id.item_home_goods_name, bean.getGoodsName())
                .setText(R.id.item_vip_equity_num,bean.getEquityExchangeAmount().stripTrailingZeros().toPlainString())
                .setText(R.id.item_home_goods_price,String.format("原价：¥%s", goodsPrice.toPlainString()))
                .setGone(R.id.item_home_goods_first_divider, position == 0)
                .setGone(R.id.item_home_goods_last_divider, position == mData.size() - 1);    }
}
