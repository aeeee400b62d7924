/*
 * Binds goods cards for a brand section. Each card shows the image, the name and a price area
 * chosen by one of three cases: a promotion, an insured item with equity, or a plain
 * member-versus-original comparison. The vip price view starts with the member price, and a branch
 * may replace it. The first divider appears only on the first card and the last divider only on
 * the final card.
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

public class DetailBrandGoodsAdapter extends BaseQuickAdapter<GoodsCommon, BaseViewHolder> {

    public DetailBrandGoodsAdapter(List<GoodsCommon> data) {
        super(R.layout.item_detail_brand_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommon item) {

        // `stripTrailingZeros` together with `toPlainString` shows 12.50 as "12.5" and 10.00 as
        // "10".
        BigDecimal price = item.getAppPrice0().stripTrailingZeros();
        BigDecimal vipPrice = item.getVipPrice().stripTrailingZeros();
        // With the library's `setGone`, true means visible and false means GONE. For three items,
        // the first divider shows only at position 0 and the last divider only at position 2.
        int position = helper.getLayoutPosition();

        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_detail_brand_goods_image), item.getImageSrc());
        helper.setText(R.id.item_detail_brand_goods_name, item.getGoodsName())
                .setText(R.id.item_detail_brand_goods_vip_price, vipPrice.toPlainString())
                .setGone(R.id.item_detail_brand_goods_first_divider, position == 0)
                .setGone(R.id.item_detail_brand_goods_last_divider, position == mData.size() - 1);

        // Applies to any positive promotion type except 4. The original price becomes INVISIBLE,
        // the vip tag collapses, and the main price is replaced. Type 10 uses `getHelpGroupPrice`,
        // which is not stripped, so a value such as 9.90 keeps its trailing zero.
        if (item.getPromotionType() > 0 && item.getPromotionType() != 4) {
            BigDecimal currentPrice = price;
            if (item.getPromotionType() == 10) {
                currentPrice = item.getHelpGroupPrice();
            }
            helper.setVisible(R.id.item_detail_brand_goods_price, false)
                    .setGone(R.id.item_detail_brand_goods_vip_tag, false)
                    .setText(R.id.item_detail_brand_goods_vip_price, currentPrice.toPlainString());

        } else if (item.getInsuredState()) {
            BigDecimal equityAmount = item.getEquityAmount().stripTrailingZeros();
            helper.setGone(R.id.item_detail_brand_goods_vip_tag, false);
            if (equityAmount.compareTo(BigDecimal.ZERO) > 0) {
                helper.setText(R.id.item_detail_brand_goods_price, String.format("权益金抵¥%s", equityAmount.toPlainString()))
                        .setText(R.id.item_detail_brand_goods_vip_price, price.toPlainString())
                        .setVisible(R.id.item_detail_brand_goods_price, true);
            } else {
                helper.setVisible(R.id.item_detail_brand_goods_price, false);
            }

        } else {
            // `compareTo` ignores scale, so 10 and 10.0 count as equal. In that case the original
            // price and the tag are hidden. When the prices differ, the original price line and
            // the vip tag are shown.
            if (vipPrice.compareTo(price) == 0) {
                helper.setVisible(R.id.item_detail_brand_goods_price, false)
                        .setGone(R.id.item_detail_brand_goods_vip_tag, false);
            } else {
                helper.setText(R.id.item_detail_brand_goods_price, String.format("原价：¥%s", price.toPlainString()))
                        .setVisible(R.id.item_detail_brand_goods_price, true)
                        .setGone(R.id.item_detail_brand_goods_vip_tag, true);
            }
        }

    }
}
