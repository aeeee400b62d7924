/*
 * Binds ItemGoods to a home row with name, image, VIP price and an optional tag, and fills the
 * price area only when isShelf is 1. The event flag, then price equality, then insured state
 * decide what the tag, secondary price line and main price text show. Here the secondary line is
 * hidden with INVISIBLE rather than GONE, so it always keeps its space in the layout.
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

public class Home72Adapter extends BaseQuickAdapter<ItemGoods, BaseViewHolder> {

    public Home72Adapter(List<ItemGoods> data) {
        super(R.layout.item_home72, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemGoods item) {
        BigDecimal vipPrice = item.getVipPrice().stripTrailingZeros();
        BigDecimal goodsPrice = item.getGoodsPrice().stripTrailingZeros();
        helper.setText(R.id.item_home72_name, item.getGoodsName())
                .setText(R.id.item_home72_vip_price, vipPrice.toPlainString())
                .setGone(R.id.item_home72_tag, item.getIsShowTag() == 1);

        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_home72_image), item.getGoodsImage());
        if (item.getIsShelf() == 1) {
            // The background is VISIBLE only for shelved goods. Unshelved goods make it INVISIBLE
            // and skip the price logic below.
            helper.setVisible(R.id.item_home72_price_bg, true);

            if (item.getIsEventGoods() == 1) { //秒杀
                // Event goods remove the tag, hide the secondary line while keeping its space, and
                // show the regular price as the main price.
                helper.setGone(R.id.item_home72_vip_tag, false)
                        .setVisible(R.id.item_home72_price, false)
                        .setText(R.id.item_home72_vip_price, goodsPrice.toPlainString());
            } else {
                // compareTo ignores scale, so 50.0 and 50 are equal, and in that case neither the
                // tag nor the secondary line shows.
                boolean equal = vipPrice.compareTo(goodsPrice) == 0;
                if (equal) {
                    helper.setGone(R.id.item_home72_vip_tag, false)
                            .setVisible(R.id.item_home72_price, false);
                } else {
                    helper.setGone(R.id.item_home72_vip_tag, true)
                            .setVisible(R.id.item_home72_price, true);

                    if (item.getInsuredState()) {
                        BigDecimal equityAmount = item.getEquityAmount();
                        if (equityAmount.compareTo(BigDecimal.ZERO) > 0) {
                            // A positive equity, such as 20.00, gives "权益金抵¥20" and switches the
                            // main price to the regular price.
                            helper.setText(R.id.item_home72_price, String.format("权益金抵¥%s", equityAmount.stripTrailingZeros().toPlainString()))
                                    .setText(R.id.item_home72_vip_price, goodsPrice.toPlainString());
                        } else {
                            // Zero or negative equity hides the secondary line but keeps its space
                            // and the tag.
                            helper.setVisible(R.id.item_home72_price, false);
                        }
                    } else {
                        // Without insured state the secondary line shows the regular price, for
                        // example "¥99.5".
                        String strOriPrice = String.format("¥%s", goodsPrice.toPlainString());
                        helper.setText(R.id.item_home72_price, strOriPrice);
                    }
                }
            }
        } else {
            helper.setVisible(R.id.item_home72_price_bg, false);
        }
    }
}
