/*
 * Binds GoodsCommon items into a grid cell holding a name with a card badge, an image and two
 * price lines. convert picks the badge from the card type. It then chooses a promotion price
 * display, or falls back to set0Price, which shows the app price together with a member equity or
 * VIP price line. The badge and both price views are reset on every bind, so recycled cells do not
 * keep the previous item's styling.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.util.SpanUtils;
import net.selrozo.b2b2c.android.util.SpannableUtils;
import net.selrozo.b2b2c.android.util.StringUtils;

public class BrandGoodsAdapter extends RRecyclerAdapter<GoodsCommon> {
    private String moneyRmb;

    public BrandGoodsAdapter(Context context) {
        super(context, R.layout.item_guess_like_gridview);
        moneyRmb = context.getResources().getString(R.string.money_rmb);
        // Stores the context in this class's own private field, which hides any context of the
        // same name in the base adapter; convert and set0Price read this one.
        this.context = context;
    }

    @Override
    public void convert(RecyclerHolder holder, GoodsCommon data, int position) {
        final String vipPrice = ShopHelper.getPriceString(data.getVipPrice());
        final String appPrice = ShopHelper.getPriceString(data.getAppPriceMin());
        int cardTypeId = data.getCardTypeId();
        // Card types 0 and 2 map to the white badge, 3 to black and 4 to red. Any other value
        // keeps the white default.
        int resId = R.drawable.goods_detail_white_vip;
        switch (cardTypeId) {
            case 0:
                resId = R.drawable.goods_detail_white_vip;
                break;
            case 2:
                resId = R.drawable.goods_detail_white_vip;
                break;
            case 3:
                resId = R.drawable.goods_detail_black_vip;
                break;
            case 4:
                resId = R.drawable.goods_detail_red_vip;
                break;
        }
        // Puts the badge image first, then a space and the goods name cut down by maxEightChar,
        // all in one spannable.
        holder.setText(R.id.tvGoodName, new SpanUtils(context).appendImage(resId, 3).append(" " + StringUtils.maxEightChar(data.getGoodsName())).create());
        holder.setImage(R.id.ivGoodPic, data.getImageSrc());
        TextView Price0 = (TextView) holder.getView(R.id.guess_like_price_type);
        TextView Price1 = (TextView) holder.getView(R.id.tvGoodsOriginPrice);
        // Colour, strike-through flag and visibility are reset before every bind because the views
        // are recycled. Without this, a promotion cell's struck-out grey price would leak into a
        // plain cell.
        Price1.setTextColor(0xffa5a5a5);
        Price0.setTextColor(0xffff4a42);
        Price1.getPaint().setFlags(0);
        Price1.setVisibility(View.VISIBLE);
        // Types 1 and 9 show a promotional price over a struck-out batch price only when appUsable
        // is 1. Type 9 also darkens the struck price. Otherwise, and for every other type,
        // set0Price decides the display.
        switch (data.getPromotionType()) {
            case 1:
                if (data.getAppUsable() == 1) {
                    Price0.setText(SpannableUtils.getStrStrMoney(context, "秒杀价：¥ " + appPrice));
                    Price1.setText("¥" + ShopHelper.getPriceString(data.getBatchPrice0()));
                    Price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    set0Price(data, appPrice, Price0, Price1, vipPrice);
                }
                break;
            case 9:
                if (data.getAppUsable() == 1) {
                    Price0.setText(SpannableUtils.getThreeStrMoney(context, "首发价：¥ " + appPrice));
                    Price1.setText("¥ " + ShopHelper.getPriceString(data.getBatchPrice0()));
                    Price1.setTextColor(0xff333333);
                    Price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    set0Price(data, appPrice, Price0, Price1, vipPrice);
                }
                break;
            default:
                set0Price(data, appPrice, Price0, Price1, vipPrice);
                break;
        }

    }

    private Context context;

    /**
     * First shows the app price and an equity line. If equity is zero, the second line becomes
     * INVISIBLE and keeps its space. If equity is non-zero and the item is not insured, equal app
     * and VIP prices hide the second line, while different ones show "会员价". For example, app
     * "99.00" and VIP "89.00" give "¥ 99.00" over "会员价：¥ 89.00".
     */
    private void set0Price(GoodsCommon data, String appPrice, TextView Price0, TextView Price1, String vipPrice) {
        BigDecimal equityAmount = data.getEquityAmount();
        Price0.setText(SpannableUtils.getStrMoney(context, "¥ " + appPrice));
        Price1.setText(SpannableUtils.getColorStr("会员权益金可抵 " + ShopHelper.getPriceString(equityAmount) + "元"));
        // compareTo ignores scale, so an equity of 0.00 also counts as zero here.
        if (equityAmount.compareTo(BigDecimal.ZERO) != 0) {
            Price1.setVisibility(View.VISIBLE);
            if (!data.getInsuredState()) {
                if (appPrice.equals(vipPrice)) {
                    Price0.setText(SpannableUtils.getTwoStrMoney(context, "¥" + appPrice));
                    Price1.setVisibility(View.GONE);
                } else {
                    Price0.setText(SpannableUtils.getOneStrMoney(context, "¥ " + appPrice));
                    Price1.setText(SpannableUtils.getOneStrContent(context, "会员价：¥ " + vipPrice));
                }
            }
        } else {
            Price1.setVisibility(View.INVISIBLE);
        }
    }
}
