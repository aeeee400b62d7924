/*
 * Feeds an adapter-backed grid with goods cells. setmDatas swaps in the goods list, and getView
 * fills each reused or newly inflated shared grid cell with picture, name and ¥ price. A tap opens
 * the goods detail screen by the item's common id. Unlike the block 3 grid, this one fills the
 * name and price views instead of hiding them.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.util.LoadImage;

/** Home goods grid: picture, name and price; a tap opens the goods. */
public class HomeGoodsGridViewAdapter extends BaseAdapter {
    private final Context context;
    private List<ItemGoods> mDatas = new ArrayList<>();

    public HomeGoodsGridViewAdapter(Context context) {
        this.context = context;
    }

    public void setmDatas(List<ItemGoods> datas) {
        // A null list becomes an empty one, so getCount is 0. The new list is not announced to the
        // widget here; notifyDataSetChanged must follow.
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public ItemGoods getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are only stable while the list stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_home_grid, parent, false);
        ItemGoods item = getItem(position);
        // Picture, name and price are rewritten on every bind, since a recycled cell otherwise
        // keeps the last goods' content.
        LoadImage.loadRemoteImg(context, (ImageView) v.findViewById(R.id.iv_img), item.getImageUrl());
        ((TextView) v.findViewById(R.id.tv_name)).setText(item.getGoodsName());
        ((TextView) v.findViewById(R.id.tv_price)).setText("¥" + ShopHelper.getPriceString(item.getGoodsPrice()));
        // The captured item's getCommonId picks the goods to open. The listener is replaced on
        // each bind, so a recycled cell never opens its old goods.
        v.setOnClickListener(view -> ShopHelper.gotoGoodDetailsActivity(context, item.getCommonId()));
        return v;
    }
}
