/*
 * Shows a row of goods main images, one per distinct colorId, with a highlighted background on the
 * selected entry. setDatas first reduces the incoming list to one Goods per colorId in mFilterData
 * and only then passes it to the base adapter. convert then binds each remaining Goods.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * 主图展示
 */
public class GoodsMainPicAdapter extends RRecyclerAdapter<Goods> {

    /**
     * Holds the reduced copy last passed to the base adapter. Each setDatas call replaces it with
     * a new list rather than clearing it.
     */
    private List<Goods> mFilterData = new ArrayList<>();

    public GoodsMainPicAdapter(Context context) {
        super(context, R.layout.item_goods_main_pic);
    }

    @Override
    public void convert(RecyclerHolder holder, Goods item, int position) {
        holder.setImage(R.id.item_goods_main_pic,item.getImageSrc());
        // Selected goods get goods_main_selected_bg and the rest get goods_main_pic_bg. Both cases
        // set the background, so a reused holder does not keep the previous item's highlight.
        holder.setBackgroundRes(R.id.item_goods_main_bg,item.isSelected() ? R.drawable.goods_main_selected_bg : R.drawable.goods_main_pic_bg);
    }

    @Override
    public void setDatas(List<Goods> datas) {
        // Copies the list so that the removals below do not change the caller's list. datas must
        // be non-null, or the ArrayList copy constructor throws.
        mFilterData = new ArrayList<>(datas);
        for (int i = 0; i < mFilterData.size(); i++){
            // Keeps the first Goods of each colorId, drops the later ones and preserves order. j
            // runs from the end down to i+1, so a removal only shifts entries that were already
            // checked. Example with colorIds 3,5,3,7,5: i=0 removes index 2, giving 3,5,7,5; i=1
            // removes the last 5, leaving 3,5,7.
            for (int j = mFilterData.size() - 1; j > i; j--){
                if (mFilterData.get(i).getColorId() == mFilterData.get(j).getColorId()){
                    mFilterData.remove(j);
                }
            }
        }
        super.setDatas(mFilterData);
    }
}
