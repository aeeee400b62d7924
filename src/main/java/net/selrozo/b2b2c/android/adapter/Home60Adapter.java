/*
 * Binds goods into item_home60 cards and opens GoodsDetailActivity with the item's commonId when a
 * card is tapped. Each bind writes name, VIP price and ¥ price and makes the price view visible.
 * Branches then cover event goods, equal prices, insured goods with or without a positive equity
 * amount, and other goods. setGone removes the price view entirely, while setVisible(false) keeps
 * its space.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;
import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.LoadImage;

public class Home60Adapter extends BaseQuickAdapter<ItemGoods, BaseViewHolder> {

    public Home60Adapter(List<ItemGoods> data) {
        super(R.layout.item_home60_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemGoods item) {
        // Both prices are stripped strings, so 59.00 shows as "59" in every branch below.
        String vip = item.getVipPrice().stripTrailingZeros().toPlainString();
        String price = item.getGoodsPrice().stripTrailingZeros().toPlainString();
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_home60_goods_image), item.getImageUrl());
        // setGone with true restores VISIBLE on each bind, undoing a hide from a previous item on
        // a reused holder.
        helper.setText(R.id.item_home60_goods_name, item.getGoodsName())
                .setText(R.id.item_home60_vip_price, vip)
                .setText(R.id.item_home60_price, String.format("¥%s", price))
                .setGone(R.id.item_home60_price, true);

        // A new listener is attached on every bind, so it always captures the item currently bound
        // to the card.
        helper.getView(R.id.item_home60_bg).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                    .putExtra("commonId", item.getCommonId()));
        });

        // Event goods drop the price view and show the regular price in the VIP slot.
        if (item.getIsEventGoods() == 1) {
            helper.setGone(R.id.item_home60_price, false)
                    .setText(R.id.item_home60_vip_price, price);
        } else {//普通商品
            // Compared unstripped; compareTo ignores scale, so 30.0 and 30.00 match.
            if (item.getGoodsPrice().compareTo(item.getVipPrice()) == 0) {//原价与会员价相等 不显示原价
                helper.setGone(R.id.item_home60_price, false);
            } else {
                // Insured goods with differing prices, e.g. price 99.00, VIP 89.00, equity 10.50,
                // show 权益金抵¥10.5 and "99".
                if (item.getInsuredState()) {
                    BigDecimal amount = item.getEquityAmount();
                    // Only a strictly positive amount shows the deduction; zero or a negative
                    // amount leads to the next branch.
                    if (amount.compareTo(BigDecimal.ZERO) > 0){//权益金大于0
                        helper.setText(R.id.item_home60_price, String.format("权益金抵¥%s", amount.stripTrailingZeros().toPlainString()))
                                .setText(R.id.item_home60_vip_price,price); //显示原价
                    }else {//权益金不大于0
                        // setVisible(false) makes the view INVISIBLE, so it keeps its space,
                        // unlike the GONE used above.
                        helper.setVisible(R.id.item_home60_price,false);
                    }
                } else {
                    // Writes the same ¥ price text already set above.
                    helper.setText(R.id.item_home60_price, String.format("¥%s", price));
                }
            }

        }


    }
}
