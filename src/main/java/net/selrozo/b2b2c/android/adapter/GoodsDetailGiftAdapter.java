/*
 * Binds gift goods to list rows that show each gift's image and name.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.GiftGoods;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class GoodsDetailGiftAdapter extends RRecyclerAdapter<GiftGoods> {


    public GoodsDetailGiftAdapter(Context context) {
        super(context, R.layout.item_goods_detail_gift_goods);
        // Sets the inherited useLayoutInflater flag on every instance.
        useLayoutInflater = true;
    }

    @Override
    public void convert(RecyclerHolder recyclerHolder, GiftGoods dataBean, int i) {
        // Image comes from imageSrc and name from goodsName, chained on the same holder.
        recyclerHolder
                .setImage(R.id.item_goods_detail_gift_goods_img, dataBean.imageSrc)
                .setText(R.id.item_goods_detail_gift_goods_name, dataBean.goodsName);

    }
}
