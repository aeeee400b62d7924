/*
 * Shows at most nine discount goods in a RecyclerView, each as an image, a shortened name, a fixed
 * flash-sale price label and a yen price. onCreateViewHolder inflates the row layout. The holder's
 * constructor binds its views through ButterKnife and attaches a click handler. onBindViewHolder
 * fills those views from the list entry at that position. A row click opens GoodsDetailActivity
 * with that goods' commonId. The list is held by reference, so later changes by the caller appear
 * on the next bind.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.DiscountBean;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.StringUtils;

public class Home25GoodsAdapter extends RecyclerView.Adapter<Home25GoodsAdapter.GoodsViewHolder> {

    private Context mContext;
    private List<DiscountBean.Goods> mData;

    private RRecyclerAdapter.OnItemClickListener onItemClickListener;

    public Home25GoodsAdapter(Context context, List<DiscountBean.Goods> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_goods_page, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        // Image loading is handed to Glide with the adapter's context, and the price is formatted
        // by ShopHelper.getPriceString behind a fixed yen sign.
        DiscountBean.Goods bean = mData.get(position);
        Glide.with(mContext)
                .load(bean.imageSrc)
                .into(holder.mImage);
        holder.mGoodsName.setText(StringUtils.maxEightChar(bean.goodsName));
        holder.mPriceDesc.setText("秒杀价：");
        holder.mPrice.setText("¥" + ShopHelper.getPriceString(bean.minDiscountPrice));
    }

    @Override
    public int getItemCount() {
        // Caps the count at nine. A null list gives 0, a list of 12 gives 9, and a list of 5 gives
        // 5. Entries past the ninth are never bound or clickable.
        return mData == null ? 0 : mData.size() > 9 ? 9 : mData.size();
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImage;
        public TextView mGoodsName;
        public TextView mPrice;
        public TextView mPriceDesc;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                // The position is read when the row is tapped, so the entry looked up matches the
                // row's current place rather than where the holder was first bound. The Intent
                // uses the outer adapter's mContext.
                DiscountBean.Goods bean = mData.get(getLayoutPosition());
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("commonId", bean.commonId);
                mContext.startActivity(intent);
            });
        }
    }

    public void setOnItemClickListener(RRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
