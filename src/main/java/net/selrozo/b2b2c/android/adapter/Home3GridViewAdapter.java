/*
 * Supplies an adapter-backed grid with picture-only cells for home block 3. setmDatas replaces the
 * list, and getCount and getItem read it. getView reuses or inflates the shared grid cell, loads
 * the picture, hides name and price, and sends a tap to HomeLoadDataHelper.doClick. setmDatas does
 * not notify the widget, so the new list only shows after notifyDataSetChanged.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.util.LoadImage;

/** Home block 3: a grid of pictures, each opening its jump target. */
public class Home3GridViewAdapter extends BaseAdapter {
    protected final Context context;
    private List<ItemData> mDatas = new ArrayList<>();

    public Home3GridViewAdapter(Context context) {
        this.context = context;
    }

    public void setmDatas(List<ItemData> datas) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing. A non-null
        // list is kept by reference, so later changes to it appear on the next redraw.
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public ItemData getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled cell is reused when one is given. Every field below is set again because a
        // reused cell still holds the previous item's picture and listener.
        View v = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_home_grid, parent, false);
        ItemData item = getItem(position);
        LoadImage.loadRemoteImg(context, (ImageView) v.findViewById(R.id.iv_img), item.getImageUrl());
        v.findViewById(R.id.tv_name).setVisibility(View.GONE);
        v.findViewById(R.id.tv_price).setVisibility(View.GONE);
        // The lambda captures this position's item, and the listener is replaced on each bind, so
        // a tap opens the item now shown.
        v.setOnClickListener(view -> HomeLoadDataHelper.doClick(context, item.getType(), item.getData(), null));
        return v;
    }
}
