/*
 * Binds item_home65 goods rows: name, stripped VIP price, regular ¥ price drawn struck through,
 * and a remote image.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.util.LoadImage;

public class Home65Adapter extends BaseQuickAdapter<ItemGoods, BaseViewHolder> {
    public Home65Adapter(List<ItemGoods> data) {
        super(R.layout.item_home65,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ItemGoods itemGoods) {
        // Stripping before toPlainString shows 12.50 as "12.5" and 200.00 as "200".
        String vipPrice = itemGoods.getVipPrice().stripTrailingZeros().toPlainString();
        String price = itemGoods.getGoodsPrice().stripTrailingZeros().toPlainString();
        helper.setText(R.id.item_home65_name,itemGoods.getGoodsName())
                .setText(R.id.item_home65_vip_price,vipPrice)
                .setText(R.id.item_home65_price,String.format("¥%s", price));
        // The strike-through flag is applied on every bind, after the text is set.
        TextView tv = helper.getView(R.id.item_home65_price);
        tv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The image loads through LoadImage using the adapter's mContext.
        LoadImage.loadRemoteImg(mContext,(ImageView)  helper.getView(R.id.item_home65_img),itemGoods.getImageUrl());
    }
}
