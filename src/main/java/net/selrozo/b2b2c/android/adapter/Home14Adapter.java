/*
 * Binds home block items into a recycler row that shows only each item's picture. It uses the
 * shared grid cell layout with its name and price views hidden, and a tap passes the item's type
 * and data to HomeLoadDataHelper.doClick. Home15Adapter reuses this binding and turns the text
 * back on.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;

/** Home block 14: a horizontal row of pictures, each opening its jump target. */
public class Home14Adapter extends RRecyclerAdapter<ItemData> {
    protected final ApiSpecialItem special;

    public Home14Adapter(Context context, ApiSpecialItem special) {
        super(context, R.layout.item_home_grid);
        this.special = special;
    }

    @Override
    public void convert(RecyclerHolder holder, ItemData item, int position) {
        holder.setImage(R.id.iv_img, item.getImageUrl());
        // The shared cell layout carries name and price views, so this picture-only row hides them
        // on every bind.
        holder.setVisible(R.id.tv_name, false).setVisible(R.id.tv_price, false);
        holder.getConvertView().setOnClickListener(v -> HomeLoadDataHelper.doClick(context, item.getType(), item.getData(), null));
    }
}
