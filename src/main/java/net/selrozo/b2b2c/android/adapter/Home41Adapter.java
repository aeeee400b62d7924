/*
 * Binds item_home41 goods rows: name, image, and a ¥ price formatted by ShopHelper, with a divider
 * drawn only under the last row. A second price line shows either the equity deduction for insured
 * goods or the member price otherwise. Its background view is switched on only when that figure is
 * non-zero, or when it differs from the regular price.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class Home41Adapter extends RRecyclerAdapter<ItemGoods> {

    public Home41Adapter(Context context) {
        super(context, R.layout.item_home41);
    }

    @Override
    public void convert(RecyclerHolder holder, ItemGoods itemGoods, int position) {
        // datas is the base adapter's list, so with five items only position 4 shows the divider.
        holder.setText(R.id.item_home41_name, itemGoods.getGoodsName())
                .setImage(R.id.item_home41_img, itemGoods.getImageUrl())
                .setText(R.id.item_home41_price, "¥" + ShopHelper.getPriceString(itemGoods.getGoodsPrice()))
                .setVisible(R.id.item_home41_divider, position == datas.size() - 1);

        if (itemGoods.getInsuredState()) {
            BigDecimal equityAmount = itemGoods.getEquityAmount();
            holder.setText(R.id.item_home41_vip_type, "权益金可抵")
                    .setText(R.id.item_home41_vip_price, equityAmount.stripTrailingZeros().toPlainString());

            // setInVisible receives true when the amount is non-zero and false when it is zero;
            // 0.00 counts as zero because compareTo ignores scale.
            holder.setInVisible(R.id.item_home41_vip_price_bg, equityAmount.compareTo(BigDecimal.ZERO) != 0);
        } else {
            holder.setText(R.id.item_home41_vip_type, "会员价：")
                    .setText(R.id.item_home41_vip_price, itemGoods.getVipPrice().stripTrailingZeros().toPlainString());

            // The prices are compared unstripped, which is fine since compareTo ignores scale:
            // 88.0 and 88.00 give false.
            holder.setVisible(R.id.item_home41_vip_price_bg,
                    itemGoods.getVipPrice().compareTo(itemGoods.getGoodsPrice()) != 0);
        }

    }
}
