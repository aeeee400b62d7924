/*
 * Binds a store goods grid cell with image, name, VIP price, an amount-saved badge and a secondary
 * price line. Which prices show depends on promotion type, insured state and how the VIP price
 * compares with the platform price. The pricing logic matches StoreSearchAdapter, without its
 * click and favorite handling.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;
import java.util.List;

import net.selrozo.b2b2c.android.bean.StoreGoodsVo;
import net.selrozo.b2b2c.android.util.LoadImage;

public class StoreGoodsGVAdapter extends BaseQuickAdapter<StoreGoodsVo, BaseViewHolder> {
    public StoreGoodsGVAdapter(List<StoreGoodsVo> data) {
        super(R.layout.recyclerview_store_search_goods_grid_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreGoodsVo item) {
        LoadImage.loadRemoteImg(mContext, ((ImageView) helper.getView(R.id.ivGoodPic)), item.getImageSrc());
        // The VIP price set here is overwritten further down for promoted goods and for insured
        // goods with a positive equity amount.
        helper.setText(R.id.tvGoodName, item.getGoodsName())
                .setText(R.id.vipPrice, item.getVipPrice().stripTrailingZeros().toPlainString());
        //商品的划线价 也就是市场价格
        BigDecimal appPriceMin = item.getAppPriceMin().stripTrailingZeros();
        // The saving is the platform price minus the VIP price. For example, 99.00 minus 79 gives
        // 20.00, which stripTrailingZeros shows as "立省20元". A zero or negative result hides the
        // badge.
        BigDecimal save = appPriceMin.subtract(item.getVipPrice());
        //如果节省金额大于0 则设置 立省价格
        if (save.compareTo(BigDecimal.ZERO) > 0) {
            helper.setText(R.id.item_category_goods_save, String.format("立省%s元", save.stripTrailingZeros().toPlainString())).setGone(R.id.item_category_goods_save, true);
        } else {
            helper.setGone(R.id.item_category_goods_save, false);
        }
        // Any promotion type except 0 and 4 shows the platform price as the main price and hides
        // both the original price and the VIP tag.
        if (item.getPromotionType() != 0 && item.getPromotionType() != 4) {
            helper.setVisible(R.id.costPrice, false)
                    .setGone(R.id.item_category_goods_vip_tag, false)
                    .setText(R.id.vipPrice, appPriceMin.stripTrailingZeros().toPlainString());
        } else {
            // Insured goods always hide the VIP tag. A positive equity amount shows the "权益金抵"
            // line and replaces the main price with the platform price. Otherwise the cost line is
            // hidden with setVisible, which keeps its space rather than removing it.
            if (item.getInsuredState()) {
                BigDecimal equityAmount = item.getEquityAmount();
                helper.setGone(R.id.item_category_goods_vip_tag, false);
                if (equityAmount.compareTo(BigDecimal.ZERO) > 0) {
                    helper.setText(R.id.costPrice, String.format("权益金抵¥%s", equityAmount.stripTrailingZeros().toPlainString()))
                            .setText(R.id.vipPrice, appPriceMin.stripTrailingZeros().toPlainString())
                            .setVisible(R.id.costPrice, true);
                } else {
                    helper.setVisible(R.id.costPrice, false);
                }
            } else {
                //如果vip价格等于平台价格 把原价隐藏
                if (item.getVipPrice().compareTo(appPriceMin) == 0) {
                    helper.setVisible(R.id.costPrice, false)
                            .setGone(R.id.item_category_goods_vip_tag, false);
                } else {
                    helper.setText(R.id.costPrice, String.format("原价¥%s", appPriceMin.stripTrailingZeros().toPlainString()))
                            .setVisible(R.id.costPrice, true)
                            .setGone(R.id.item_category_goods_vip_tag, true);
                }
            }
        }
    }
}
