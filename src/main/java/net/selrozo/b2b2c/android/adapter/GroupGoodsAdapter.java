/*
 * Binds group-buy goods cards with image, name, solo price, group price, required member count and
 * a label for the group type.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.GroupGoodsBean;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class GroupGoodsAdapter extends RRecyclerAdapter<GroupGoodsBean> {

    public GroupGoodsAdapter(Context context) {
        super(context, R.layout.item_group_goods);
    }

    @Override
    public void convert(RecyclerHolder holder, final GroupGoodsBean item, int position) {
        // Both prices pass through ShopHelper.getPriceString before formatting. The member-count
        // text is hidden when groupRequireNum is zero or less: 3 shows a 3-person tag, while 0
        // shows nothing.
        holder.setImage(R.id.item_group_goods_img, item.imageSrc)
                .setText(R.id.item_group_goods_name, item.goodsName)
                .setText(R.id.item_group_goods_price, String.format("单买价：¥%s", ShopHelper.getPriceString(item.goodsPrice)))
                .setText(R.id.item_group_price, String.format("¥ %s", ShopHelper.getPriceString(item.groupPrice)))
                .setText(R.id.item_group_number, String.format("%s人团", item.groupRequireNum))
                .setVisible(R.id.item_group_number, item.groupRequireNum > 0);

        TextView tv = (TextView) holder.getView(R.id.item_group_type);
        // Type 0 gets the value-group label, or the lucky-draw label when openLuckDraw is 1. Types
        // 1 to 4 each have a fixed label. Any other groupType leaves the TextView's current text
        // unchanged.
        switch (item.groupType) {
            case 0:
                tv.setText("超值团");
                if(item.openLuckDraw == 1){
                    tv.setText("抽奖团");
                }
                break;
            case 1:
                tv.setText("邀新团");
                break;
            case 2:
                tv.setText("阶梯拼团");
                break;
            case 3:
                tv.setText("亲友团");
                break;
            case 4:
                tv.setText("秒杀团");
                break;
        }
    }
}
