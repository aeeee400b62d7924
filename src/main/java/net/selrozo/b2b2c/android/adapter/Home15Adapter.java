/*
 * Extends block 14's picture row with goods text. super.convert sets the picture and the tap, then
 * this binding shows the name and price views that super hid and fills them.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/** Home block 15: a horizontal row of goods with picture, name and price. */
public class Home15Adapter extends Home14Adapter {

    public Home15Adapter(Context context, ApiSpecialItem special) {
        super(context, special);
    }

    @Override
    public void convert(RecyclerHolder holder, ItemData item, int position) {
        super.convert(holder, item, position);
        // This must run after super.convert, which hides these views. In the other order they
        // would stay hidden.
        holder.setVisible(R.id.tv_name, true).setVisible(R.id.tv_price, true);
        holder.setText(R.id.tv_name, item.getGoodsName());
        // A null price gives an empty label rather than a bare currency sign. Otherwise the label
        // is ¥ followed by ShopHelper's formatting of the price.
        holder.setText(R.id.tv_price, item.getGoodsPrice() == null ? "" : "¥" + ShopHelper.getPriceString(item.getGoodsPrice()));
    }
}
