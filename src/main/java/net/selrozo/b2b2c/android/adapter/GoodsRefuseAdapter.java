/*
 * Lists members who declined, each with photo, name, a fixed declined label and their reason.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.text.Html;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.RefuseBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class GoodsRefuseAdapter extends RRecyclerAdapter<RefuseBean> {
    public GoodsRefuseAdapter(Context context, List<RefuseBean> dataList) {
        super(context, R.layout.item_refuse, dataList);
    }

    @Override
    public void convert(RecyclerHolder holder, RefuseBean item, int position) {
        // Html.fromHtml colours only the reason label #333333. The refuseMessage appended after
        // the closing font tag keeps the TextView's own colour, and it is parsed as HTML along
        // with the rest.
        holder.setCircleImage(R.id.item_gift_order_detail_goods_refuse_member_img,item.memberPhoto)
                .setText(R.id.item_gift_order_detail_goods_refuse_member_name,item.memberName)
                .setText(R.id.item_gift_order_detail_goods_refuse_state,"婉拒")
                .setText(R.id.item_gift_order_detail_goods_refuse_reason, Html.fromHtml("<font color =#333333>"+"婉拒原因："+"</font>"+item.refuseMessage));
    }
}
