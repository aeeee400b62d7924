/*
 * Renders each goods line of a gift order's detail: image, price, name, specs and quantity, plus a
 * nested list of the recipients for that line. Tapping the row opens the goods detail page in gift
 * mode.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import net.selrozo.b2b2c.android.adapter.GoodsReceiverAdapter;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;

public class GiftOrderDetailGoodsAdapter extends RRecyclerAdapter<OrdersGoodsVo> {
    public GiftOrderDetailGoodsAdapter(Context context) {
        super(context, R.layout.item_gift_order_detail_goods);
    }

    @Override
    public void convert(RecyclerHolder holder, OrdersGoodsVo o, int position) {
        //商品
        holder.setImage(R.id.item_gift_order_detail_goods_img, o.getImageSrc())
                .setText(R.id.item_gift_order_detail_goods_money, "¥" + ShopHelper.getPriceString(o.getGoodsPrice()))
                .setText(R.id.item_gift_order_detail_goods_name, o.getGoodsName())
                .setText(R.id.item_gift_order_detail_goods_spec, o.getGoodsFullSpecs())
                .setText(R.id.item_gift_order_detail_goods_num, "x" + o.getBuyNum())
        ;
        //接收人
        RecyclerView rv = (RecyclerView) holder.getView(R.id.item_gift_order_detail_goods_receiver_rv);
        // Rows are recycled, so the nested list gets a fresh layout manager and a new
        // GoodsReceiverAdapter on every bind to show only this line's recipients.
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The divider is added only when the recycled nested list has none; otherwise each rebind
        // would stack another divider on it.
        if (rv.getItemDecorationCount() == 0) rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(Color.parseColor("#F2F2F2"))
                .size(2)
                .build());
        rv.setAdapter(new GoodsReceiverAdapter(context, o.getGiverVoList()));

        // The listener captures this bind's item, and a later rebind replaces it, so a recycled
        // row opens the goods it now shows.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("commonId", o.getCommonId());
            intent.putExtra("isGift", true);
            context.startActivity(intent);
        });
    }
}
