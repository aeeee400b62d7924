/*
 * Shows the goods images of a recipient entry in a RecyclerView. setData replaces the list and
 * redraws all rows, and each row only loads its goods image from the goodsImage value.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.RecipientBean;
import net.selrozo.b2b2c.android.util.LoadImage;

public class GiftGoodsAdapter extends RecyclerView.Adapter<GiftGoodsAdapter.ViewHolder>{

    /**
     * Null until setData is called; getItemCount returns 0 for null, so binding never reads a null
     * list.
     */
    private List<RecipientBean.Goods> mData;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_goods, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Context c = holder.itemView.getContext();
        // No click listener is set here, so the rows only display images.
        final RecipientBean.Goods data = mData.get(position);

        // 加载图片
        LoadImage.loadRemoteImg(c, holder.mGoodsImage, data.goodsImage);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<RecipientBean.Goods> data) {
        mData = data;
        // Every row is rebound, even if only one entry changed.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mGoodsImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
