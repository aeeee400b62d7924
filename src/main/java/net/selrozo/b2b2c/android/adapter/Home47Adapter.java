/*
 * Binds goods into the item_home47 layout: image, name, regular and VIP prices, and a caption and
 * logo controlled by showTag. Every field is written first, and the price view is set visible on
 * each bind so a reused holder starts from a known state. The event flag then chooses the
 * single-price layout, and otherwise the insured state chooses between the equity deduction text
 * and the VIP marker. Branches use setInVisible or setVisible on the price view depending on the
 * case.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class Home47Adapter extends RRecyclerAdapter<ItemGoods> {

    /**
     * Caption applied to every row; the caption view is only visible when this is non-empty and
     * showTag is 1.
     */
    private String bottomText;
    private int showTag;
    private String topImage;

    public Home47Adapter(Context context, String bottomText, int showTag, String topImage) {
        super(context, R.layout.item_home47);
        this.bottomText = bottomText;
        this.showTag = showTag;
        this.topImage = topImage;
    }

    @Override
    public void convert(RecyclerHolder holder, ItemGoods itemGoods, int position) {
        // stripTrailingZeros then toPlainString keeps displays short, e.g. 8.500 becomes "8.5" and
        // 30.00 becomes "30".
        BigDecimal vipPrice = itemGoods.getVipPrice().stripTrailingZeros();
        BigDecimal price = itemGoods.getGoodsPrice().stripTrailingZeros();

        holder.setImage(R.id.item_home47_img, itemGoods.getImageUrl())
                .setText(R.id.item_home47_name, itemGoods.getGoodsName())
                .setText(R.id.item_home47_text, bottomText)
                .setImage(R.id.item_home47_logo, topImage)
                .setText(R.id.item_home47_price, "¥" + price.toPlainString())
                .setText(R.id.item_home47_vip_price, vipPrice.toPlainString())
                .setVisible(R.id.item_home47_text, !TextUtils.isEmpty(bottomText) && showTag == 1)
                .setVisible(R.id.item_home47_logo, showTag == 1)
                .setVisible(R.id.item_home47_price, true);

        // Event goods: the VIP price view receives the regular price, the marker is hidden and
        // setInVisible(false) is applied to the price view.
        if (itemGoods.getIsEventGoods() == 1) {
            holder.setInVisible(R.id.item_home47_price, false)
                    .setVisible(R.id.item_home47_vip_type,false)
                    .setText(R.id.item_home47_vip_price, price.toPlainString());
        } else {
            // Insured goods swap the ¥ price text for the deduction text, e.g. equity 3.00 becomes
            // 权益金可抵¥3, and hide the marker.
            if (itemGoods.getInsuredState()) {
                BigDecimal equityMoney = itemGoods.getEquityAmount();
                holder.setVisible(R.id.item_home47_vip_type,false)
                        .setText(R.id.item_home47_price, String.format("权益金可抵¥%s", equityMoney.stripTrailingZeros().toPlainString()));
                if (equityMoney.compareTo(BigDecimal.ZERO) == 0) {
                    holder.setInVisible(R.id.item_home47_price, false);
                }
            } else {
                // Other goods show the VIP marker; the regular price stays visible unless both
                // prices are equal.
                holder.setVisible(R.id.item_home47_vip_type,true);
                if (vipPrice.compareTo(price) == 0) {
                    // compareTo ignores scale, so a VIP price of 25 and a regular price of 25.0
                    // count as equal here.
                    holder.setVisible(R.id.item_home47_price, false);
                }
            }
        }
    }
}
