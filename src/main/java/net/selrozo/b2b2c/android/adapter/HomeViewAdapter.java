/*
 * Lays out the home page as a list of blocks whose layout is picked by view type. Each block
 * carries its content as a JSON string, which is parsed on every bind into a typed list. The view
 * type decides how that list is used: fixed image slots, a nested grid, a horizontal list or a
 * scrolling text marquee. The helpers at the bottom do the JSON parsing for each element type.
 * Layout inflation per type is left to the MultiRecyclerItemSupport given to the constructor, so
 * the view ids used in each branch must exist in the layout it supplies for that type.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.GridView;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.bean.ItemGroupsData;
import net.selrozo.b2b2c.android.bean.ItemText;
import net.selrozo.b2b2c.android.common.adapter.MultiItemRecycleAdapter;
import net.selrozo.b2b2c.android.common.adapter.MultiRecyclerItemSupport;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.marqueeview.MarqueeView;

public class HomeViewAdapter extends MultiItemRecycleAdapter<ApiSpecialItem> {

    public HomeViewAdapter(Context context, MultiRecyclerItemSupport<ApiSpecialItem> multiRecyclerItemSupport) {
        super(context, multiRecyclerItemSupport);
    }

    @Override
    public void convert(RecyclerHolder holder, ApiSpecialItem item, final int position) {
        // Types without a branch here, such as 12, leave the recycled row's views as they were.
        final int viewType = holder.getItemViewType();
        if (viewType == 1) {
            // Image branches read fixed indexes from the parsed list, so the JSON must hold at
            // least as many entries as slots. Type 1 needs one entry; with an empty list get(0)
            // throws IndexOutOfBoundsException.
            List<ItemData> list = getData(item.getItemData());
            holder.setImage(R.id.ImageViewHome1Imagepic01, list.get(0).getImageUrl());
        } else if (viewType == 2) {
            List<ItemData> list = getData(item.getItemData());
            // Entry 0 goes to the square and entries 1 and 2 to the rectangles. Type 9 uses this
            // placement and type 4 the reverse, each needing at least three entries.
            holder.setImage(R.id.ImageViewSquare, list.get(0).getImageUrl());
            holder.setImage(R.id.ImageViewRectangle1, list.get(1).getImageUrl());
            holder.setImage(R.id.ImageViewRectangle2, list.get(2).getImageUrl());
        } else if (viewType == 3) {
            List<ItemData> list = getData(item.getItemData());
            // A new grid adapter is built on each bind, so a recycled row never shows the previous
            // block's list.
            Home3GridViewAdapter gridViewAdapter = new Home3GridViewAdapter(context);
            gridViewAdapter.setmDatas(list);
            GridView gv = holder.getView(R.id.gridview);
            gv.setAdapter(gridViewAdapter);
        } else if (viewType == 4) {
            List<ItemData> list = getData(item.getItemData());
            holder.setImage(R.id.ImageViewRectangle1, list.get(0).getImageUrl());
            holder.setImage(R.id.ImageViewRectangle2, list.get(1).getImageUrl());
            holder.setImage(R.id.ImageViewSquare, list.get(2).getImageUrl());
        } else if (viewType == 5) {
            List<ItemData> list = getData(item.getItemData());
            // Types 5, 6/10 and 8 fill three, four and five square slots in list order and need
            // that many entries.
            holder.setImage(R.id.ImageViewSquare1, list.get(0).getImageUrl());
            holder.setImage(R.id.ImageViewSquare2, list.get(1).getImageUrl());
            holder.setImage(R.id.ImageViewSquare3, list.get(2).getImageUrl());
        } else if (viewType == 6) {
            List<ItemData> list = getData(item.getItemData());
            holder.setImage(R.id.ImageViewSquare1, list.get(0).getImageUrl());
            holder.setImage(R.id.ImageViewSquare2, list.get(1).getImageUrl());
            holder.setImage(R.id.ImageViewSquare3, list.get(2).getImageUrl());
            holder.setImage(R.id.ImageViewSquare4, list.get(3).getImageUrl());
        } else if (viewType == 7) {
            List<ItemData> list = getData(item.getItemData());
            holder.setImage(R.id.ImageViewHome1Imagepic01, list.get(0).getImageUrl());
        } else if (viewType == 8) {
            List<ItemData> list = getData(item.getItemData());
            holder.setImage(R.id.ImageViewSquare1, list.get(0).getImageUrl());
            holder.setImage(R.id.ImageViewSquare2, list.get(1).getImageUrl());
            holder.setImage(R.id.ImageViewSquare3, list.get(2).getImageUrl());
            holder.setImage(R.id.ImageViewSquare4, list.get(3).getImageUrl());
            holder.setImage(R.id.ImageViewSquare5, list.get(4).getImageUrl());
        } else if (viewType == 9) {
            List<ItemData> list = getData(item.getItemData());
            holder.setImage(R.id.ImageViewSquare, list.get(0).getImageUrl());
            holder.setImage(R.id.ImageViewRectangle1, list.get(1).getImageUrl());
            holder.setImage(R.id.ImageViewRectangle2, list.get(2).getImageUrl());
        } else if (viewType == 10) {
            List<ItemData> list = getData(item.getItemData());
            holder.setImage(R.id.ImageViewSquare1, list.get(0).getImageUrl());
            holder.setImage(R.id.ImageViewSquare2, list.get(1).getImageUrl());
            holder.setImage(R.id.ImageViewSquare3, list.get(2).getImageUrl());
            holder.setImage(R.id.ImageViewSquare4, list.get(3).getImageUrl());
        } else if (viewType == 11) {
            // Group blocks parse the same JSON field as ItemGroupsData rather than ItemData; type
            // 13 needs two entries.
            List<ItemGroupsData> list = getGroupsData(item.getItemData());
            holder.setImage(R.id.imageView, list.get(0).getImageUrl());
        } else if (viewType == 13) {
            List<ItemGroupsData> list = getGroupsData(item.getItemData());
            holder.setImage(R.id.ImageViewImagePic01, list.get(0).getImageUrl());
            holder.setImage(R.id.ImageViewImagePic02, list.get(1).getImageUrl());
        } else if (viewType == 14) {
            List<ItemData> list = getData(item.getItemData());
            //recyclerView水平推动
            Home14Adapter adapter = new Home14Adapter(context,item);
            adapter.setDatas(list);
            RecyclerView recyclerView = holder.getView(R.id.home14_rv);
            // A fresh horizontal manager with reverseLayout false is set on each bind, so entries
            // run left to right. The child adapter also gets the whole block item besides the
            // parsed list.
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        } else if (viewType == 15) {
            List<ItemData> list = getData(item.getItemData());
            //recyclerView水平推动
            Home15Adapter adapter = new Home15Adapter(context,item);
            adapter.setDatas(list);
            // Type 15 binds into the same home14_rv id as type 14, so its layout must declare that
            // id too.
            RecyclerView recyclerView = holder.getView(R.id.home14_rv);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        }else if (viewType == 16) {
            List<ItemGoods> list = getGoodsData(item.getItemData());
            HomeGoodsGridViewAdapter gridViewAdapter = new HomeGoodsGridViewAdapter(context);
            GridView gv = holder.getView(R.id.gridview);
            gv.setAdapter(gridViewAdapter);
            gridViewAdapter.setmDatas(list);
            // The adapter is attached before its list is set, so this notify makes the grid reload
            // with the new goods.
            gridViewAdapter.notifyDataSetChanged();
        }else if (viewType == 17) {
            List<ItemText> mDates = getTextData(item.getItemData());
            List<String> info = new ArrayList<>();
            for (int i = 0; i < mDates.size(); i++) {
                // Since i always equals the current size of info, add(i, ...) appends, which keeps
                // the texts in JSON order.
                info.add(i, mDates.get(i).getText());
            }
            MarqueeView marqueeView = holder.getView(R.id.marqueeView);
            marqueeView.startWithList(info);
        }
    }

    public List<ItemText> getTextData(String data){
        // The anonymous TypeToken subclass keeps the full List<ItemText> type at runtime, so the
        // parser can build ItemText elements.
        return JsonUtil.toBean(data, new TypeToken<List<ItemText>>() {}.getType());
    }

    public List<ItemData> getData(String data) {
        List<ItemData> goodsList = JsonUtil.toBean(data, new TypeToken<List<ItemData>>() {
        }.getType());
        return goodsList;
    }

    /**
     * Same parsing as getData, but with ItemGroupsData elements for the group layouts of types 11
     * and 13.
     */
    public List<ItemGroupsData> getGroupsData(String data) {
        List<ItemGroupsData> goodsList = JsonUtil.toBean(data, new TypeToken<List<ItemGroupsData>>() {
        }.getType());
        return goodsList;
    }

    /**
     * Type 16 reads its goods list through this method.
     */
    public List<ItemGoods> getGoodsData(String data) {
        List<ItemGoods> goodsList = JsonUtil.toBean(data, new TypeToken<List<ItemGoods>>() {
        }.getType());
        return goodsList;
    }
}
