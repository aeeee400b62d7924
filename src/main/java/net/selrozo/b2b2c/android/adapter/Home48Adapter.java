/*
 * Binds goods into item_home48 rows with the list handed in at construction: name, image, logo,
 * caption, the original price prefixed with ¥, and the VIP price. All visibility changes use
 * setVisible, and the original price is set visible on every bind before a branch may hide it, so
 * reused holders always start from the same state. Event goods collapse to a single price. Insured
 * goods put the equity deduction in the original-price view. Other goods show the VIP icon and
 * drop the original price when it matches the VIP price.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;
import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * Rows keep the shared caption, logo and showTag values for the adapter's lifetime, since no
 * setter changes them.
 */
public class Home48Adapter extends RRecyclerAdapter<ItemGoods> {

    private String bottomText;
    private int showTag;
    private String topImage;

    /**
     * The list goes straight to the base adapter, unlike the adapters here that take only a
     * context.
     */
    public Home48Adapter(Context context, List<ItemGoods> datas, String bottomText, int showTag, String topImage) {
        super(context, R.layout.item_home48, datas);
        this.bottomText = bottomText;
        this.showTag = showTag;
        this.topImage = topImage;
    }

    @Override
    public void convert(RecyclerHolder holder, ItemGoods itemGoods, int position) {
        // Normalised once: 120.00 prints as "120" and is compared with the VIP price below without
        // any scale mismatch.
        BigDecimal price = itemGoods.getGoodsPrice().stripTrailingZeros();
        BigDecimal vipPrice = itemGoods.getVipPrice().stripTrailingZeros();

        // Caption visibility needs both a non-empty bottomText and showTag 1, while the logo needs
        // only showTag 1.
        holder.setText(R.id.item_home48_goodsName, itemGoods.getGoodsName())
                .setImage(R.id.item_home48_img, itemGoods.getImageUrl())
                .setImage(R.id.item_home48_logo, topImage)
                .setText(R.id.item_home48_text, bottomText)
                .setText(R.id.item_home48_origin_price, "¥" + price.toPlainString())
                .setText(R.id.item_home48_vip_price, vipPrice.toPlainString())
                .setVisible(R.id.item_home48_logo, showTag == 1)
                .setVisible(R.id.item_home48_text, !TextUtils.isEmpty(bottomText) && showTag == 1)
                .setVisible(R.id.item_home48_origin_price, true);

        // Event goods show the regular price in the VIP price view and hide both the VIP icon and
        // the original price.
        if (itemGoods.getIsEventGoods() == 1) {
            holder.setVisible(R.id.item_home48_vip_icon, false)
                    .setVisible(R.id.item_home48_origin_price, false)
                    .setText(R.id.item_home48_vip_price, price.toPlainString());
        } else {
            // Insured goods reuse the original-price view for the equity deduction, e.g. 6.80
            // reads 权益金可抵¥6.8.
            if (itemGoods.getInsuredState()) {
                BigDecimal equityMoney = itemGoods.getEquityAmount();
                holder.setVisible(R.id.item_home48_vip_icon, false)
                        .setText(R.id.item_home48_origin_price, String.format("权益金可抵¥%s", equityMoney.stripTrailingZeros().toPlainString()));
                // A deduction of zero, including 0.00, hides the view instead of showing ¥0.
                if (equityMoney.compareTo(BigDecimal.ZERO) == 0) {
                    holder.setVisible(R.id.item_home48_origin_price, false);
                }
            } else {
                holder.setVisible(R.id.item_home48_vip_icon, true);
                // Matching prices, e.g. 45 and 45.0, leave the VIP price alone on the row.
                if (vipPrice.compareTo(price) == 0) {
                    holder.setVisible(R.id.item_home48_origin_price, false);
                }
            }
        }

    }
}
