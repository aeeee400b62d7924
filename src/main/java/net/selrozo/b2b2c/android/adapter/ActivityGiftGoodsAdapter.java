/*
 * Binds each GiftGoods into an item_activity_gift_goods row of a RecyclerView list, showing its
 * image, its name, the regular price behind a non-member label and the VIP price. Both prices are
 * formatted by ShopHelper.getPriceString.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.GiftGoods;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class ActivityGiftGoodsAdapter extends RRecyclerAdapter<GiftGoods> {

    public ActivityGiftGoodsAdapter(Context context) {
        super(context, R.layout.item_activity_gift_goods);
    }

    @Override
    public void convert(RecyclerHolder helper, GiftGoods item, int position) {
        // Each setter returns the holder, so the four bindings chain; only the regular price gets
        // a text label.
        helper.setImage(R.id.item_activity_gift_goods_img, item.imageSrc)
                .setText(R.id.item_activity_gift_goods_name, item.goodsName)
                .setText(R.id.item_activity_gift_goods_price, "非会员价：" + ShopHelper.getPriceString(item.goodsPrice))
                .setText(R.id.item_activity_gift_goods_vip_price, ShopHelper.getPriceString(item.vipPrice));
    }

}
