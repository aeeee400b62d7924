/*
 * Binds guess-you-like grid cells. It picks which price to show, and whether a second price line
 * appears, from the promotion type, app usability and insured state. convert first fills a default
 * of member price plus app price as the second line, then overrides that per promotion case.
 * setOriginPrice handles the fallback case.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;

//猜你喜欢
public class GuessLikeGoodsAdapter extends CommonAdapter<GoodsCommon> {

    public GuessLikeGoodsAdapter(Context context) {
        super(context, R.layout.item_guess_like_gridview);
    }

    @Override
    public void convert(ViewHolder holder, GoodsCommon goodsCommon) {
        // stripTrailingZeros followed by toPlainString drops padding zeros without scientific
        // notation: 12.50 shows 12.5 and 100.00 shows 100. Both prices must be non-null.
        BigDecimal vipPrice = goodsCommon.getVipPrice().stripTrailingZeros();
        BigDecimal appPrice = goodsCommon.getAppPrice0().stripTrailingZeros();
        holder.setText(R.id.tvGoodName, goodsCommon.getGoodsName())
                .setImage(R.id.ivGoodPic, goodsCommon.getImageSrc())
                .setText(R.id.tvGoodsPrice, vipPrice.toPlainString())
                .setText(R.id.tvGoodsOriginPrice, "¥" + appPrice.toPlainString());
        int promotionType =goodsCommon.getPromotionType();
        // Promotion types 1 and 9 show the app price alone only when appUsable is 1. Otherwise
        // they fall back to setOriginPrice, as every type except 10 does, with the member price
        // still in tvGoodsPrice.
        if(promotionType == 1 || promotionType == 9){
            if(goodsCommon.getAppUsable() == 1){
                holder.setVisible(R.id.guess_like_price_type, false)
                        .setVisible(R.id.tvGoodsOriginPrice, false)
                        .setText(R.id.tvGoodsPrice,appPrice.toPlainString());
            }else {
                setOriginPrice(holder,goodsCommon,vipPrice,appPrice);
            }
        }else if (promotionType == 10){
            holder.setVisible(R.id.guess_like_price_type, false)
                    .setVisible(R.id.tvGoodsOriginPrice, false)
                    .setText(R.id.tvGoodsPrice,goodsCommon.getHelpGroupPrice().stripTrailingZeros().toPlainString());
        }else {
            setOriginPrice(holder,goodsCommon,vipPrice,appPrice);
        }
    }

    /**
     * Chooses the second price line. Insured goods show the offset text for the equity amount;
     * other goods show the price tag and the app price.
     */
    private void setOriginPrice(ViewHolder holder,GoodsCommon goodsCommon,BigDecimal vipPrice, BigDecimal appPrice){
        if(goodsCommon.getInsuredState()){
            BigDecimal equityAmount = goodsCommon.getEquityAmount();
            holder.setVisible(R.id.guess_like_price_type, false)
                    .setVisible(R.id.tvGoodsOriginPrice, true)
                    .setText(R.id.tvGoodsOriginPrice,String.format("权益金可抵¥%s",equityAmount.stripTrailingZeros().toPlainString()));
            // compareTo ignores scale, so an amount of 0.00 counts as zero and the offset line is
            // hidden.
            if(equityAmount.compareTo(BigDecimal.ZERO) == 0){
                holder.setVisible(R.id.tvGoodsOriginPrice,false);
            }
        }else {
            holder.setVisible(R.id.guess_like_price_type, true)
                    .setVisible(R.id.tvGoodsOriginPrice, true);
            // Hides the app price when it equals the member price in value; for example, 10.0 and
            // 10 compare as equal.
            if (vipPrice.compareTo(appPrice) == 0) {
                holder.setVisible(R.id.tvGoodsOriginPrice, false);
            }}
    }
}
