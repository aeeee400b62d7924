/*
 * Binds recommended goods into category-style cards with a name, image, main price, an optional
 * original price and vip tag, and a savings label. The savings label is computed first. The
 * promotion branch then overrides it by collapsing it, while the other two branches leave it as
 * computed.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;
import java.util.List;

import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.util.LoadImage;

public class DetailRecommendAdapter extends BaseQuickAdapter<GoodsCommon, BaseViewHolder> {
    public DetailRecommendAdapter(List<GoodsCommon> data) {
        super(R.layout.item_home_category_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommon item) {
        // Trailing zeros are stripped so that 10.00 displays as "10" through `toPlainString`.
        BigDecimal price = item.getAppPrice0().stripTrailingZeros();
        BigDecimal vipPrice = item.getVipPrice().stripTrailingZeros();
        helper.setText(R.id.item_category_goods_name, item.getGoodsName())
                .setText(R.id.item_category_goods_vip_price, vipPrice.toPlainString());
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_category_goods_img), item.getImageSrc());
        // The saving is the app price minus the member price. For 99.9 and 89.9 it is 10.0, shown
        // as "10.0" in the savings label. A saving of zero or less collapses the label.
        BigDecimal compare = price.subtract(vipPrice);
        if (compare.compareTo(BigDecimal.ZERO) > 0) {
            helper.setText(R.id.item_category_goods_save, String.format("立省%s元", compare.toPlainString()))
                    .setGone(R.id.item_category_goods_save, true);
        } else {
            helper.setGone(R.id.item_category_goods_save, false);
        }
        // Applies to any positive promotion type except 4. The original price is hidden, the tag
        // and savings label collapse, and the main price becomes the app price, or
        // `getHelpGroupPrice` for type 10.
        if (item.getPromotionType() > 0 && item.getPromotionType() != 4) {
            BigDecimal currentPrice = price;
            if (item.getPromotionType() == 10) {
                currentPrice = item.getHelpGroupPrice();
            }
            helper.setVisible(R.id.item_category_goods_price, false)
                    .setGone(R.id.item_category_goods_vip_tag, false)
                    .setGone(R.id.item_category_goods_save, false)
                    .setText(R.id.item_category_goods_vip_price, currentPrice.toPlainString());
        } else if (item.getInsuredState()) {
            BigDecimal equityAmount = item.getEquityAmount().stripTrailingZeros();
            helper.setGone(R.id.item_category_goods_vip_tag, false);
            if (equityAmount.compareTo(BigDecimal.ZERO) > 0) {
                helper.setText(R.id.item_category_goods_price, String.format("权益金抵¥%s", equityAmount.toPlainString()))
                        .setText(R.id.item_category_goods_vip_price, price.toPlainString())
                        .setVisible(R.id.item_category_goods_price, true);
            } else {
                helper.setVisible(R.id.item_category_goods_price, false);
            }
        } else {
            // Prices equal by value, regardless of scale, hide the original price and the tag.
            // Otherwise both are shown, next to the savings label.
            if (vipPrice.compareTo(price) == 0) {
                helper.setVisible(R.id.item_category_goods_price, false)
                        .setGone(R.id.item_category_goods_vip_tag, false);
            } else {
                helper.setText(R.id.item_category_goods_price, String.format("原价¥%s", price.toPlainString()))
                        .setVisible(R.id.item_category_goods_price, true)
                        .setGone(R.id.item_category_goods_vip_tag, true);
            }
        }
    }
}
