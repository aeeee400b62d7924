/*
 * Binds ItemGoods to a home goods row with image, name, VIP price, dividers chosen by position, a
 * VIP tag and a secondary price line. The event flag, then insured state, then price equality
 * decide which of these show and whether the regular price replaces the VIP price text.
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

public class HomeGoodsAdapter extends BaseQuickAdapter<ItemGoods, BaseViewHolder> {

    public HomeGoodsAdapter(List<ItemGoods> data) {
        super(R.layout.item_home_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemGoods item) {
        // stripTrailingZeros with toPlainString prints 12.50 as "12.5" and 100.00 as "100".
        BigDecimal goodsPrice = item.getGoodsPrice().stripTrailingZeros();
        BigDecimal vipPrice = item.getVipPrice().stripTrailingZeros();
        int position = helper.getLayoutPosition();
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_home_goods_image), item.getImageUrl());
        // setGone shows the first divider only on row 0 and the last divider only on the final row
        // of mData.
        helper.setText(R.id.item_home_goods_name, item.getGoodsName())
                .setText(R.id.item_home_goods_vip_price, vipPrice.toPlainString())
                .setGone(R.id.item_home_goods_first_divider, position == 0)
                .setGone(R.id.item_home_goods_last_divider, position == (mData.size() - 1));
        //秒杀商品
        if (item.getIsEventGoods() == 1) {
            // Event goods make the price line INVISIBLE, remove the tag, and show the regular
            // price as the main price.
            helper.setVisible(R.id.item_home_goods_price, false)
                    .setGone(R.id.item_home_goods_vip_tag, false)
                    .setText(R.id.item_home_goods_vip_price, goodsPrice.toPlainString());
        } else if (item.getInsuredState()) {
            //开启了保险
            BigDecimal equityAmount = item.getEquityAmount();
            helper.setGone(R.id.item_home_goods_vip_tag, false);
            // A positive equity, such as 20.00, gives "权益金抵¥20" and swaps in the regular price;
            // zero equity hides the line.
            if (equityAmount.compareTo(BigDecimal.ZERO) > 0) {
                helper.setText(R.id.item_home_goods_price, String.format("权益金抵¥%s", equityAmount.stripTrailingZeros().toPlainString()))
                        .setText(R.id.item_home_goods_vip_price, goodsPrice.toPlainString())
                        .setVisible(R.id.item_home_goods_price, true);
            } else {
                helper.setVisible(R.id.item_home_goods_price, false);
            }
        } else {
            // compareTo ignores scale, so 99.00 and 99 are equal.
            boolean equal = vipPrice.compareTo(goodsPrice) == 0;
            if (equal) {
                helper.setVisible(R.id.item_home_goods_price, false)
                        .setGone(R.id.item_home_goods_vip_tag, false);
            } else {
                // When the prices differ, the line reads, for example, "原价：¥99.5" for 99.50, and
                // the tag is shown.
                String strOriPrice = String.format("原价：¥%s", goodsPrice.toPlainString());
                helper.setText(R.id.item_home_goods_price, strOriPrice)
                        .setVisible(R.id.item_home_goods_price, true)
                        .setGone(R.id.item_home_goods_vip_tag, true);
            }
        }
    }
}
