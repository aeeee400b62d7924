/*
 * Binds recommended goods to grid cells. For normal goods the cell shows a membership badge before
 * the name, and either the sale price or a cashback coupon line. For goods with goodsModal 2
 * (isPiGoods) it shows the plain name and a minimum batch quantity. openCoupon and isPiGoods
 * together decide which price, label and colour appear. Tapping a cell opens GoodsDetailActivity
 * for that goods item.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.content.Intent;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.GoodsVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.Constants;
import net.selrozo.b2b2c.android.util.SpanUtils;

public class GoodsDetailsHotGridAdapter extends RRecyclerAdapter<GoodsVo> {

    /**
     * The currency prefix is read once from resources and reused in every bound cell.
     */
    private String moneyRmb;

    public GoodsDetailsHotGridAdapter(Context context) {
        super(context, R.layout.recyclerview_goodsdetails_hotgoods_item);
        moneyRmb = context.getResources().getString(R.string.money_rmb);
    }

    @Override
    public void convert(RecyclerHolder holder, GoodsVo data, int holderPosition) {

        // Any openCoupon value other than 1 counts as 0.
        int openCoupon = data.getOpenCoupon() == 1 ? 1 : 0;
        boolean isPiGoods = data.getGoodsModal() == 2;

        String vipPrice = ShopHelper.getPriceString(data.getVipPrice());
        String appPrice = ShopHelper.getPriceString(data.getAppPriceMin());

        int vipResId = R.drawable.goods_detail_white_vip;
        // cardTypeId 3 picks the black badge and 4 the red one; 0, 2 and every other value keep
        // the white default.
        switch (data.getCardTypeId()) {
            case 0:
            case 2:
                vipResId = R.drawable.goods_detail_white_vip;
                break;
            case 1:
                break;
            case 3:
                vipResId = R.drawable.goods_detail_black_vip;
                break;
            case 4:
                vipResId = R.drawable.goods_detail_red_vip;
                break;
        }

        // Defaults to the cashback amount text, but isShowReturn equal to 1 replaces it with a
        // fixed message.
        String value = "会员返现金券 " + moneyRmb + ShopHelper.getPriceString(data.getReturnCouponAmount());
        if (data.getIsShowReturn() == 1) {
            value = "会员下单有惊喜";
        }

        // isPiGoods shows the batch layout and hides both the sale-price and coupon lines.
        // Otherwise openCoupon 0 shows the sale-price line and 1 shows the coupon line. E.g.
        // openCoupon 1 on normal goods shows the app price in black with the "售价" label;
        // openCoupon 0 shows the VIP price in red with "会员价".
        holder.setImage(R.id.ivPic, data.getImageSrc())
                .setText(R.id.tvGoodsCommendName, isPiGoods ? data.getGoodsName() : new SpanUtils(context).appendImage(vipResId, 3).append(" " + data.getGoodsName()).create())
                .setText(R.id.tvGoodsCommendOriginPrice, "售价" + moneyRmb + appPrice)
                .setText(R.id.hot_goods_coupon, value)
                .setVisible(R.id.tvGoodsCommendOriginPrice, (openCoupon == 0 && !isPiGoods))
                .setVisible(R.id.hot_goods_coupon, (openCoupon != 0 && !isPiGoods))
                .setVisible(R.id.hot_goods_piLayout, isPiGoods)
                .setText(R.id.hot_goods_piCount, data.getBatchNum0() + data.getUnitName() + "起")
                .setText(R.id.tvGoodsCommendPrice, (openCoupon != 0 || isPiGoods ? appPrice : vipPrice))
                .setText(R.id.hot_goods_price_type, (isPiGoods ? moneyRmb : ((openCoupon != 0 ? "售价" : "会员价") + moneyRmb)))
                .setTextColorRes(R.id.tvGoodsCommendPrice, (openCoupon != 0 ? com.hn.library.R.color.black : R.color.nc_red))
                .setTextColorRes(R.id.hot_goods_price_type, (openCoupon == 0 ? R.color.nc_red : com.hn.library.R.color.black));

        // isGift comes from the shared Constants.isGift value rather than from the row's data.
        holder.getConvertView().setOnClickListener((v) -> {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("isGift", Constants.isGift);
            intent.putExtra("commonId", data.getCommonId());
            context.startActivity(intent);
        });

    }

}
