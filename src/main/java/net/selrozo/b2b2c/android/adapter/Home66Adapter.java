/*
 * Binds each ItemGoods to a home goods row: image, name, a displayed price, dividers chosen by row
 * position, and a VIP tag. The VIP price is written first, and then at most one branch replaces it
 * with the regular price.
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

public class Home66Adapter extends BaseQuickAdapter<ItemGoods, BaseViewHolder> {

    public Home66Adapter(List<ItemGoods> data) {
        super(R.layout.item_home66_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemGoods item) {
        // stripTrailingZeros followed by toPlainString prints 12.50 as "12.5" and 100.00 as "100"
        // instead of "1E+2".
        BigDecimal goodsPrice = item.getGoodsPrice().stripTrailingZeros();
        BigDecimal vipPrice = item.getVipPrice().stripTrailingZeros();
        int position = helper.getLayoutPosition();
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_home66_goods_image), item.getImageUrl());
        // setGone shows the view when the flag is true and removes it otherwise, so the first
        // divider appears only on row 0 and the last divider only on the final row of mData.
        helper.setText(R.id.item_home66_goods_name, item.getGoodsName())
                .setText(R.id.item_home66_goods_vip_price, vipPrice.toPlainString())
                .setGone(R.id.item_home66_goods_first_divider, position == 0)
                .setGone(R.id.item_home66_goods_last_divider, position == (mData.size() - 1));

        //秒杀商品不显示VIP标签
        if (item.getIsEventGoods() == 1) {
            helper.setGone(R.id.item_home66_goods_vip_tag, false)
                    .setText(R.id.item_home66_goods_vip_price, goodsPrice.toPlainString());
        } else if (item.getInsuredState()) {
            //开启了赠险
            BigDecimal equityAmount = item.getEquityAmount();
            helper.setGone(R.id.item_home66_goods_vip_tag, false);
            if (equityAmount.compareTo(BigDecimal.ZERO) > 0) {
                helper.setText(R.id.item_home66_goods_vip_price, goodsPrice.toPlainString());
            }
        } else {
            // compareTo ignores scale, so 10.00 and 10 count as equal and the tag stays hidden;
            // the tag shows only when the two prices differ.
            helper.setGone(R.id.item_home66_goods_vip_tag, vipPrice.compareTo(goodsPrice) != 0);
        }
    }
}
