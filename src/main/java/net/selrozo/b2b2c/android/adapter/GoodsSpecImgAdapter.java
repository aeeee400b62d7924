/*
 * Shows spec images in a list; each String item is the image source and goes straight to setImage,
 * and the useLayoutInflater flag is set at construction.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class GoodsSpecImgAdapter extends RRecyclerAdapter<String> {
    public GoodsSpecImgAdapter(Context context) {
        super(context, R.layout.item_goods_spec_img);
        this.useLayoutInflater = true;
    }

    @Override
    public void convert(RecyclerHolder holder, String item, int position) {
        holder.setImage(R.id.item_goods_spec_img, item);
    }
}
