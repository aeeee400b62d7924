/*
 * Shows the gift goods attached to an order as item_order_detail_gift rows. Each row shows the
 * image, name, specification, and a quantity line. Tapping a row opens GoodsDetailActivity for
 * that gift's commonId.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.content.Intent;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.GiftGoods;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;

public class OrderDetailGiftAdapter extends RRecyclerAdapter<GiftGoods> {

    public OrderDetailGiftAdapter(Context context, List<GiftGoods> datas) {
        super(context, R.layout.item_order_detail_gift, datas);
    }

    @Override
    public void convert(RecyclerHolder holder, GiftGoods item, int position) {
        // The quantity is built by string concatenation. For example, a giftNum of 2 with unitName
        // "件" reads "x2件", and a null unitName would append the text "null".
        holder
                .setImage(R.id.ivGoodPic, item.imageSrc)
                .setText(R.id.tvGoodName, item.goodsName)
                .setText(R.id.tvGoodsSPec, item.goodsFullSpecs)
                .setText(R.id.tvGoodsNum, "x" + item.giftNum + item.unitName);
        holder.getConvertView().setOnClickListener(v -> {
            /**
             * 查看商品详情
             */
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            // The detail screen receives the goods by the extra key "commonId". The lambda
            // captures item, so each row opens its own goods.
            intent.putExtra("commonId", item.commonId);
            context.startActivity(intent);
        });
    }
}
