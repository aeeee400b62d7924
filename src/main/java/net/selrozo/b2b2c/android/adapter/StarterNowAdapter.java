/*
 * Shows the running campaign's goods as cards whose size is worked out once from the screen width.
 * Each card shows the image, name, struck-through original price, first price and achievement
 * progress. Three divider views mark the first, last and in-between rows.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import androidx.cardview.widget.CardView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.NewStarter;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * 当前正在进行的活动适配器
 */

public class StarterNowAdapter extends RRecyclerAdapter<NewStarter.NewStarterGoods> {

    /**
     * Card size in pixels, set in the constructor and reused on every bind; it is not recomputed
     * if the list size changes later.
     */
    private int width, height;

    public StarterNowAdapter(Context context, List<NewStarter.NewStarterGoods> data) {
        super(context, R.layout.item_new_starter_now, data);
        useLayoutInflater = true;
        Point point = ScreenUtil.getScreenSize(context);
        // sizes are based on a 375-wide design; a single item gets a wider card
        int size = data.size() > 1 ? 335 : 335 + 20;
        // On a 1080-pixel-wide screen with several items this gives 335 * 1080 / 375 = 964 wide
        // (integer division) and 1080 * 137 / 375 = 394 high. A single item gets 355 * 1080 / 375
        // = 1022 wide.
        width = size * point.x / 375;
        height = point.x * 137 / 375;
    }

    @Override
    public void convert(RecyclerHolder holder, NewStarter.NewStarterGoods item, int layoutPosition) {

        CardView bg = (CardView) holder.getView(R.id.item_new_starter_now_bg);
        bg.setLayoutParams(new LinearLayout.LayoutParams(width, height));

        // Divider one shows only on the first row and divider two only on the last. Divider three
        // shows on every row but the last when there is more than one item, so a lone item shows
        // one and two.
        holder.setImage(R.id.item_new_starter_now_img, item.imageUrl)
                .setText(R.id.item_new_starter_now_name, item.goodsName)
                .setText(R.id.item_new_starter_now_price, "¥ " + ShopHelper.getPriceString(item.goodsPrice))
                .setText(R.id.item_new_starter_now_first_price, ShopHelper.getPriceString(item.firstPrice))
                .setProgress(R.id.item_new_starter_now_progress, (int) item.achievementRate)
                .setText(R.id.item_new_starter_now_progress_text, "达成率" + item.achievementRate + "%")
                .setVisible(R.id.item_new_starter_now_divider_one, layoutPosition == 0)
                .setVisible(R.id.item_new_starter_now_divider_two, layoutPosition == datas.size() - 1)
                .setVisible(R.id.item_new_starter_now_divider_three, datas.size() > 1 && layoutPosition < datas.size() - 1);
        TextView tvPrice = (TextView) holder.getView(R.id.item_new_starter_now_price);
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, crossing out
        // the original price.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
