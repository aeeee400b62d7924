/*
 * Fills item_home38 goods rows with the same rules as the item_home37 rows: image, name, ¥ price,
 * VIP price, and a caption and logo whose visibility depends on showTag. The price view's flag is
 * set true as the last step of the first chain, and then a branch on the event flag and the
 * insured state decides the VIP marker and whether that flag turns off again. Because setText
 * always runs before these branches, an insured item replaces the ¥ price text with the equity
 * deduction text.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class Home38Adapter extends RRecyclerAdapter<ItemGoods> {

    /**
     * Caption text shared by all rows; null or empty keeps it hidden even when showTag is 1.
     */
    private String bottomText;
    private int showTag;
    private String topImage;

    public Home38Adapter(Context context, String bottomText, int showTag, String topImage) {
        super(context, R.layout.item_home38);
        this.bottomText = bottomText;
        this.showTag = showTag;
        this.topImage = topImage;
    }

    @Override
    public void convert(RecyclerHolder holder, ItemGoods itemGoods, int position) {
        // Both prices are normalised once here so each branch below can print and compare them
        // without repeating stripTrailingZeros.
        BigDecimal vipPrice = itemGoods.getVipPrice().stripTrailingZeros();
        BigDecimal price = itemGoods.getGoodsPrice().stripTrailingZeros();

        holder.setImage(R.id.item_home38_img, itemGoods.getImageUrl())
                .setText(R.id.item_home38_name, itemGoods.getGoodsName())
                .setText(R.id.item_home38_text, bottomText)
                .setImage(R.id.item_home38_logo, topImage)
                .setText(R.id.item_home38_price, "¥" + price.toPlainString())
                .setText(R.id.item_home38_vip_price, vipPrice.toPlainString())
                .setVisible(R.id.item_home38_text, !TextUtils.isEmpty(bottomText) && showTag == 1)
                .setVisible(R.id.item_home38_logo, showTag == 1)
                .setInVisible(R.id.item_home38_price, true);

        // Only the value 1 counts as event goods; any other value goes to the insured or VIP-price
        // path.
        if (itemGoods.getIsEventGoods() == 1) {
            holder.setInVisible(R.id.item_home38_price, false)
                    .setVisible(R.id.item_home38_vip_type,false)
                    .setText(R.id.item_home38_vip_price, price.toPlainString());
        } else {
            // The equity amount is read unstripped and stripped only for display, so 12.00 is
            // shown as 12.
            if (itemGoods.getInsuredState()) {
                BigDecimal equityMoney = itemGoods.getEquityAmount();
                holder.setVisible(R.id.item_home38_vip_type,false)
                        .setText(R.id.item_home38_price, String.format("权益金可抵¥%s", equityMoney.stripTrailingZeros().toPlainString()));
                // BigDecimal.ZERO equals 0.00 under compareTo, so any zero amount turns the price
                // flag off.
                if (equityMoney.compareTo(BigDecimal.ZERO) == 0) {
                    holder.setInVisible(R.id.item_home38_price, false);
                }
            } else {
                holder.setVisible(R.id.item_home38_vip_type, true);
                // When the VIP price equals the regular price, e.g. both 59.9, the VIP marker
                // stays and the price flag turns off.
                if (vipPrice.compareTo(price) == 0) {
                    holder.setInVisible(R.id.item_home38_price, false);
                }
            }
        }
    }
}
