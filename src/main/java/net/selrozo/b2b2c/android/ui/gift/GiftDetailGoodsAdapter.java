/*
 * Lists the goods of a gift order in a RecyclerView. setData swaps in a new list and redraws every
 * row. Each row loads the goods image and, when there is more than one item, shows a
 * "position/total" counter. Tapping a row opens the goods detail screen with isGift set to true.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.LoadImage;

public class GiftDetailGoodsAdapter extends RecyclerView.Adapter<GiftDetailGoodsAdapter.ViewHolder> {

    /**
     * Null until setData is called; getItemCount then reports 0, so onBindViewHolder never reads a
     * null list.
     */
    private List<OrdersGoodsVo> mData;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_detail_goods, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Context c = holder.itemView.getContext();
        final OrdersGoodsVo data = mData.get(position);

        // With one item both counter views are hidden. With three items, the third row reads "3"
        // next to "/3".
        holder.mGoodsPosition.setVisibility(mData.size() > 1 ? View.VISIBLE : View.GONE);
        holder.mGoodsAll.setVisibility(mData.size() > 1 ?  View.VISIBLE : View.GONE);
        holder.mGoodsPosition.setText("" + (position + 1));
        holder.mGoodsAll.setText("/" + mData.size());

        // 加载图片
        LoadImage.loadRemoteImg(c, holder.mGoodsImage, data.getImageSrc());

        // A new listener is set on every bind, so a recycled row opens the goods it currently
        // shows.
        holder.itemView.setOnClickListener(v-> {
            Intent intent = new Intent(c, GoodsDetailActivity.class);
            // Only the goods' commonId is passed, and every row adds isGift as true.
            intent.putExtra("commonId", data.getCommonId());
            intent.putExtra("isGift", true);
            c.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<OrdersGoodsVo> data) {
        mData = data;
        // Redraws every row without comparing the old and new lists.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mGoodsImage;
        TextView mGoodsPosition;
        TextView mGoodsAll;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
