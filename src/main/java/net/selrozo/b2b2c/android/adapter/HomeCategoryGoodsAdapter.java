/*
 * Binds ItemGoods to a category goods row with name, image, VIP price, an optional "立省" label and
 * a secondary price line. Price display goes through three checks in order: the event flag, then
 * insured state, then whether the VIP and regular prices differ. Each branch sets the tag and the
 * price line explicitly because rows are reused.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;
import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.util.LoadImage;

public class HomeCategoryGoodsAdapter extends BaseQuickAdapter<ItemGoods, BaseViewHolder> {

    public HomeCategoryGoodsAdapter(List<ItemGoods> data) {
        super(R.layout.item_home_category_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemGoods item) {
        helper.setText(R.id.item_category_goods_name, item.getGoodsName())
                .setText(R.id.item_category_goods_vip_price, item.getVipPrice().stripTrailingZeros().toPlainString());
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_category_goods_img), item.getImageUrl());
        // The label requires both a positive getProvince() and isShowTag equal to 1. For example,
        // 5.50 with isShowTag 0 removes the label, while with isShowTag 1 it reads "立省5.5元".
        if (item.getProvince().compareTo(BigDecimal.ZERO) > 0 && item.getIsShowTag() == 1) {
            helper.setText(R.id.item_category_goods_save, String.format("立省%s元", item.getProvince().stripTrailingZeros().toPlainString()))
                    .setGone(R.id.item_category_goods_save, true);
        } else {
            helper.setGone(R.id.item_category_goods_save, false);
        }

        //秒杀商品
        if (item.getIsEventGoods() == 1) {
            // Event goods make the price line INVISIBLE, keeping its space, remove the tag, and
            // show the regular price in place of the VIP price.
            helper.setVisible(R.id.item_category_goods_price, false)
                    .setGone(R.id.item_category_goods_vip_tag, false)
                    .setText(R.id.item_category_goods_vip_price, item.getGoodsPrice().stripTrailingZeros().toPlainString());
        } else if (item.getInsuredState()) {
            //开启了保险
            BigDecimal equityAmount = item.getEquityAmount();
            // In the insured branch the tag is removed whatever the equity amount is.
            helper.setGone(R.id.item_category_goods_vip_tag, false);
            if (equityAmount.compareTo(BigDecimal.ZERO) > 0) {
                // A positive equity, such as 20.00, gives "权益金抵¥20" and shows the regular price in
                // place of the VIP price. Zero equity hides the line.
                helper.setText(R.id.item_category_goods_price, String.format("权益金抵¥%s", equityAmount.stripTrailingZeros().toPlainString()))
                        .setText(R.id.item_category_goods_vip_price, item.getGoodsPrice().stripTrailingZeros().toPlainString())
                        .setVisible(R.id.item_category_goods_price, true);
            } else {
                helper.setVisible(R.id.item_category_goods_price, false);
            }
        } else {
            // compareTo ignores scale, so 99.00 and 99 are equal, and only the VIP price stays
            // visible.
            boolean equal = item.getVipPrice().compareTo(item.getGoodsPrice()) == 0;
            if (equal) {
                helper.setVisible(R.id.item_category_goods_price, false)
                        .setGone(R.id.item_category_goods_vip_tag, false);
            } else {
                // When the prices differ, for example VIP 80 and regular 99.50, the line reads
                // "原价¥99.5" and the tag is shown.
                String strOriPrice = String.format("原价¥%s", item.getGoodsPrice().stripTrailingZeros().toPlainString());
                helper.setText(R.id.item_category_goods_price, strOriPrice)
                        .setVisible(R.id.item_category_goods_price, true)
                        .setGone(R.id.item_category_goods_vip_tag, true);
            }
        }
    }
}
