/*
 * Binds goods rows in the item_home37 layout: product image, name, regular price prefixed with ¥
 * and the VIP price, plus a caption and logo that are the same for every row. convert first writes
 * every field and sets the price view's flag to true, then picks one of three branches (event
 * goods, insured goods, other goods) that may change the VIP marker and turn that flag off. The
 * price flag is reset on each bind so a reused holder does not keep the state left by the previous
 * item.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class Home37Adapter extends RRecyclerAdapter<ItemGoods> {

    private String bottomText;
    /**
     * Only the value 1 shows the logo and caption; any other value hides both for every row.
     */
    private int showTag;
    private String topImage;

    public Home37Adapter(Context context, String bottomText, int showTag, String topImage) {
        super(context, R.layout.item_home37);
        this.bottomText = bottomText;
        this.showTag = showTag;
        this.topImage = topImage;
    }

    @Override
    public void convert(RecyclerHolder holder, ItemGoods itemGoods, int position) {
        // stripTrailingZeros drops extra scale so toPlainString prints 19.90 as "19.9" and 100.00
        // as "100" rather than "1E+2".
        BigDecimal vipPrice = itemGoods.getVipPrice().stripTrailingZeros();
        BigDecimal price = itemGoods.getGoodsPrice().stripTrailingZeros();

        holder.setImage(R.id.item_home37_img, itemGoods.getImageUrl())
                .setText(R.id.item_home37_name, itemGoods.getGoodsName())
                .setText(R.id.item_home37_text, bottomText)
                .setImage(R.id.item_home37_logo, topImage)
                .setText(R.id.item_home37_price, "¥" + price.toPlainString())
                .setInVisible(R.id.item_home37_price, true)
                .setText(R.id.item_home37_vip_price, vipPrice.toPlainString())
                .setVisible(R.id.item_home37_text, !TextUtils.isEmpty(bottomText) && showTag == 1)
                .setVisible(R.id.item_home37_logo, showTag == 1);

        // Event goods show the regular price in the VIP price view with the VIP marker hidden,
        // leaving one price on the row.
        if (itemGoods.getIsEventGoods() == 1) {
            holder.setInVisible(R.id.item_home37_price, false)
                    .setVisible(R.id.item_home37_vip_type,false)
                    .setText(R.id.item_home37_vip_price, price.toPlainString());
        } else {
            // Insured goods reuse the price view for the equity deduction text, e.g. an equity
            // amount of 5.50 reads 权益金可抵¥5.5.
            if (itemGoods.getInsuredState()) {
                BigDecimal equityMoney = itemGoods.getEquityAmount();
                holder.setVisible(R.id.item_home37_vip_type, false)
                        .setText(R.id.item_home37_price, String.format("权益金可抵¥%s", equityMoney.stripTrailingZeros().toPlainString()));
                // A zero deduction turns the price flag off, which covers 0.00 as well because
                // compareTo ignores scale.
                if (equityMoney.compareTo(BigDecimal.ZERO) == 0) {
                    holder.setInVisible(R.id.item_home37_price, false);
                }
            } else {
                holder.setVisible(R.id.item_home37_vip_type,true);
                // Both values are already stripped, and compareTo ignores scale anyway, so 10 and
                // 10.0 match and the price flag turns off.
                if (vipPrice.compareTo(price) == 0) {
                    holder.setInVisible(R.id.item_home37_price, false);
                }
            }
        }

    }
}
