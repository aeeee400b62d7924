/*
 * Displays group-buy goods in the item_home33 layout through the RRecyclerAdapter base. convert
 * fills each row with one chain of holder setters.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class Home33Adapter extends RRecyclerAdapter<ItemData> {


    public Home33Adapter(Context context, List<ItemData> data) {
        super(context, R.layout.item_home33, data);
    }

    @Override
    public void convert(RecyclerHolder holder, ItemData data, int position) {
        // The group-size line is hidden when the required size is 0 or less, though its text is
        // still set. Both prices go through ShopHelper.getPriceString, and only the single price
        // gets a label and a yen sign.
        holder.setImage(R.id.home33_img, data.getImageUrl())
                .setText(R.id.home33_name, data.getGoodsName())
                .setText(R.id.home33_single_price, String.format("单买价:¥%s", ShopHelper.getPriceString(data.getGoodsPrice())))
                .setText(R.id.home33_people, String.format("%s人成团抽大奖", data.getGroupRequireNum()))
                .setVisible(R.id.home33_people, data.getGroupRequireNum() > 0)
                .setText(R.id.home33_group_price, ShopHelper.getPriceString(data.getGroupPrice()));
    }
}
