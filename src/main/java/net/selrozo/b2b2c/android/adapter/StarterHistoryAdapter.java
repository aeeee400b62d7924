/*
 * Binds past-round goods to rows showing the image, name, normal and VIP prices, achievement
 * progress, and a round title built from orderDescName.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.NewStarter;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * 往期活动的适配器
 */

public class StarterHistoryAdapter extends RRecyclerAdapter<NewStarter.NewStarterGoods> {

    public StarterHistoryAdapter(Context context) {
        super(context, R.layout.item_new_starter_history);
        useLayoutInflater = true;
    }

    @Override
    public void convert(RecyclerHolder holder, NewStarter.NewStarterGoods item, int layoutPosition) {

        // The progress bar gets achievementRate truncated to an int while the label keeps the full
        // value, so a rate of 87.6 draws 87 on the bar and reads 87.6 in the text.
        holder.setImage(R.id.item_new_starter_history_img, item.imageUrl)
                .setText(R.id.item_new_starter_history_name, item.goodsName)
                .setText(R.id.item_new_starter_history_price, ShopHelper.getPriceString(item.goodsPrice))
                .setText(R.id.item_new_starter_history_vip_price, ShopHelper.getPriceString(item.vipPrice))
                .setProgress(R.id.item_new_starter_history_progress, (int) item.achievementRate)
                .setText(R.id.item_new_starter_history_progress_text, "达成率" + item.achievementRate + "%")
                .setText(R.id.item_new_starter_history_title, String.format("第%s期", item.orderDescName));
        // The price background's state depends only on whether vipPrice equals goodsPrice by
        // compareTo, and both fields must be non-null at this point.
        if (item.vipPrice.compareTo(item.goodsPrice) == 0)
            holder.setInVisible(R.id.item_new_starter_history_price_bg, false);
        else
            holder.setInVisible(R.id.item_new_starter_history_price_bg, true);
    }
}
