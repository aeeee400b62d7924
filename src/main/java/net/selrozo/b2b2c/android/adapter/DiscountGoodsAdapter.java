/*
 * Binds each discount goods entry to a row and switches the row between an in-stock look and a
 * sold-out look based on stockState. A stockState of 0 shows the sold-out marker, the first of
 * each color pair and the gray price image. The action button shows as available only when the
 * sale has started and stock is above 0.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.DiscountBean;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.util.LoadImage;

public class DiscountGoodsAdapter extends BaseQuickAdapter<DiscountBean.Goods, BaseViewHolder> {

    public DiscountGoodsAdapter(List<DiscountBean.Goods> data) {
        super(R.layout.item_discount_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountBean.Goods item) {

        ImageView image = helper.getView(R.id.item_discount_goods_img);
        // Example: isStart true with stockState 0 still gets the unavailable button, because both
        // conditions must hold.
        helper.setVisible(R.id.item_discount_goods_none, item.stockState == 0)
                .setText(R.id.item_discount_goods_name, item.goodsName)
                .setText(R.id.item_discount_goods_origin_price, "¥" + ShopHelper.getPriceString(item.batchPrice0))
                .setText(R.id.item_discount_goods_price, ShopHelper.getPriceString(item.minDiscountPrice))
                .setTextColor(R.id.item_discount_goods_price_tag, item.stockState == 0 ? 0xFF999999 : 0xFFFF4A42)
                .setTextColor(R.id.item_discount_goods_price, item.stockState == 0 ? 0xFF999999 : 0xFFFF4A42)
                .setImageResource(R.id.item_discount_goods_price_img, item.stockState == 0 ? R.drawable.discount_price_img_gray : R.drawable.discount_price_img)
                .setImageResource(R.id.item_discount_goods_btn, item.isStart && item.stockState > 0 ? R.drawable.discount_btn_available : R.drawable.discount_btn_unavailable);
        //设置中划线
        TextView priceTxt = helper.getView(R.id.item_discount_goods_origin_price);
        // setFlags replaces the paint's flags with the strike-through flag alone instead of adding
        // it to the existing flags.
        priceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        LoadImage.loadRemoteImg(mContext, image, item.imageSrc);
    }
}
