/*
 * Binds ItemGoods to a home row that always shows name, image and VIP price, and fills the price
 * area only when isShelf is 1. Inside that area the event flag is checked first, then price
 * equality, then insured state. These checks decide whether the tag and the secondary price line
 * show and which price the main text carries.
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

public class Home71Adapter extends BaseQuickAdapter<ItemGoods, BaseViewHolder> {

    public Home71Adapter(List<ItemGoods> data) {
        super(R.layout.item_home71, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemGoods item) {
        BigDecimal vipPrice = item.getVipPrice().stripTrailingZeros();
        BigDecimal goodsPrice = item.getGoodsPrice().stripTrailingZeros();
        helper.setText(R.id.item_home71_name, item.getGoodsName())
                .setText(R.id.item_home71_vip_price, vipPrice.toPlainString())
                .setGone(R.id.item_home71_tag, item.getIsShowTag() == 1);

        // This row takes its image from getGoodsImage, not getImageUrl.
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_home71_image), item.getGoodsImage());
        if (item.getIsShelf() == 1) {
            // The background is VISIBLE only for shelved goods. Otherwise it becomes INVISIBLE,
            // keeping its space, and none of the price branches below run.
            helper.setVisible(R.id.item_home71_price_bg, true);
            if (item.getIsEventGoods() == 1) { //秒杀
                // Event goods drop both the tag and the secondary line with GONE and show the
                // regular price as the main price.
                helper.setGone(R.id.item_home71_vip_tag, false)
                        .setGone(R.id.item_home71_price, false)
                        .setText(R.id.item_home71_vip_price, goodsPrice.toPlainString());
            } else {
                // When compareTo finds the prices equal (ignoring scale), both the tag and the
                // secondary line are removed.
                boolean equal = vipPrice.compareTo(goodsPrice) == 0;
                if (equal) {
                    helper.setGone(R.id.item_home71_vip_tag, false)
                            .setGone(R.id.item_home71_price, false);
                } else {
                    helper.setGone(R.id.item_home71_vip_tag, true)
                            .setGone(R.id.item_home71_price, true);

                    // Insured state is checked only when the prices differ. An equity of 20.00
                    // gives "权益金抵¥20" and switches the main price to the regular price. Zero
                    // equity removes the secondary line.
                    if (item.getInsuredState()) {
                        BigDecimal equityAmount = item.getEquityAmount();
                        if (equityAmount.compareTo(BigDecimal.ZERO) > 0) {
                            helper.setText(R.id.item_home71_price, String.format("权益金抵¥%s", equityAmount.stripTrailingZeros().toPlainString()))
                                    .setText(R.id.item_home71_vip_price, goodsPrice.toPlainString());
                        } else {
                            helper.setGone(R.id.item_home71_price, false);
                        }
                    } else {
                        // Without insured state the secondary line carries the regular price, for
                        // example "¥99.5" for 99.50.
                        String strOriPrice = String.format("¥%s", goodsPrice.toPlainString());
                        helper.setText(R.id.item_home71_price, strOriPrice);
                    }
                }
            }
        } else {
            helper.setVisible(R.id.item_home71_price_bg, false);
        }
    }
}
