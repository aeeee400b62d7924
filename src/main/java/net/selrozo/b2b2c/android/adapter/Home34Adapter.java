/*
 * Shows group-buy goods in item_home34 rows. convert sets the image, name, single price, required
 * group size, joined count and group price, then labels the row with its group type.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class Home34Adapter extends RRecyclerAdapter<ItemData> {

    public Home34Adapter(Context context, List<ItemData> data) {
        super(context, R.layout.item_home34, data);
    }

    @Override
    public void convert(RecyclerHolder holder, ItemData data, int position) {
        // The group-size tag is hidden for a required size of 0 or less. The joined count is
        // always shown.
        holder.setImage(R.id.home34_img, data.getImageUrl())
                .setText(R.id.home34_name, data.getGoodsName())
                .setText(R.id.home34_single_price, String.format("单买价:¥%s", ShopHelper.getPriceString(data.getGoodsPrice())))
                .setText(R.id.home34_people, String.format("%s人团", data.getGroupRequireNum()))
                .setText(R.id.home34_number, String.format("%s人已拼", data.getGroupsNumber()))
                .setVisible(R.id.home34_people, data.getGroupRequireNum() > 0)
                .setText(R.id.home34_group_price, ShopHelper.getPriceString(data.getGroupPrice()));
        // Types 0 to 4 map to five fixed labels. Any other value leaves whatever text home34_mark
        // already holds, including text from a recycled row.
        switch (data.getGroupType()) {
            case 0:
                holder.setText(R.id.home34_mark, "超值团");
                break;
            case 1:
                holder.setText(R.id.home34_mark, "邀新团");
                break;
            case 2:
                holder.setText(R.id.home34_mark, "阶梯拼团");
                break;
            case 3:
                holder.setText(R.id.home34_mark, "亲友团");
                break;
            case 4:
                holder.setText(R.id.home34_mark, "秒杀团");
                break;
            default:
                break;
        }
    }
}
