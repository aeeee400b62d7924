/*
 * Lists recipients with avatar, name and a fixed claimed-state label, and caps how many rows are
 * shown.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ReceiverBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class GoodsReceiverAdapter extends RRecyclerAdapter<ReceiverBean> {
    public GoodsReceiverAdapter(Context context, List<ReceiverBean> dataList) {
        super(context, R.layout.item_receiver, dataList);
    }

    @Override
    public void convert(RecyclerHolder holder, ReceiverBean item, int position) {
        // The state text is the same literal on every row; only the avatar and name come from the
        // item.
        holder.setCircleImage(R.id.item_gift_order_detail_goods_get_member_img,item.recipientAvatar)
                .setText(R.id.item_gift_order_detail_goods_get_member_name,item.recipientName)
                .setText(R.id.item_gift_order_detail_goods_get_state,"已领取");
    }

    @Override
    public int getItemCount() {
        // Reports at most 200 rows even when more data is held, so 350 receivers display only the
        // first 200. A null list gives an empty view.
        if (datas == null) return 0;
        return datas.size() > 200 ? 200 : datas.size();
    }
}
