/*
 * Fills product rows with an image, a name, a large member-price figure and a secondary price line
 * whose meaning depends on the goods type. onBindViewHolder first writes the default member-goods
 * state, then overrides it for event goods or insured goods. Each row click is passed to the
 * listener set through setOnItemClickListener, together with its current layout position. Clicks
 * are ignored while no listener is set.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;
import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;

public class Home27GoodsAdapter extends RecyclerView.Adapter<Home27GoodsAdapter.GoodsViewHolder> {

    private Context mContext;
    private List<ItemGoods> mData;

    private RRecyclerAdapter.OnItemClickListener onItemClickListener;

    public Home27GoodsAdapter(Context context, List<ItemGoods> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home27_goods_page, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        ItemGoods bean = mData.get(position);
        // stripTrailingZeros followed by toPlainString turns 12.50 into 12.5 and 100.00 into 100
        // rather than 1E+2, giving the figures that are displayed.
        BigDecimal vipPrice = bean.getVipPrice().stripTrailingZeros();
        BigDecimal price = bean.getGoodsPrice().stripTrailingZeros();

        Glide.with(mContext)
                .load(bean.getImageUrl())
                .into(holder.mImage);
        holder.mGoodsName.setText(bean.getGoodsName());
        holder.mVipPriceTv.setText(vipPrice.toPlainString());
        holder.mPrice.setText(String.format("¥%s", price.toPlainString()));
        // mPrice is reset to visible on each bind because the branches below may hide it and
        // holders are recycled. mVipIcon needs no reset since every branch sets it.
        holder.mPrice.setVisibility(View.VISIBLE);
        // Event goods show no icon, put the regular price in the big figure and hide the secondary
        // line. Insured goods show the equity credit, hidden when it is zero. Other goods show the
        // icon and hide the regular price when it equals the member price, for example 99.00
        // against 99.
        if (bean.getIsEventGoods() == 1){
            holder.mVipIcon.setVisibility(View.GONE);
            holder.mPrice.setVisibility(View.INVISIBLE);
            holder.mVipPriceTv.setText(price.toPlainString());
        }else if(bean.getInsuredState()){
            holder.mVipIcon.setVisibility(View.GONE);
            BigDecimal equityAmount = bean.getEquityAmount();
            holder.mPrice.setText(String.format("权益金可抵¥%s", equityAmount.stripTrailingZeros().toPlainString()));
            if (equityAmount.compareTo(BigDecimal.ZERO) == 0) {
                holder.mPrice.setVisibility(View.INVISIBLE);
            }
        }else{
            holder.mVipIcon.setVisibility(View.VISIBLE);
            if (vipPrice.compareTo(price) == 0) {
                holder.mPrice.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;
        TextView mGoodsName;
        TextView mPrice;
        TextView mVipPriceTv;
        ImageView mVipIcon;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getLayoutPosition is read at click time, so the reported position matches the row's
            // current place in the list.
            itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, getLayoutPosition());
                }
            });
        }
    }

    public void setOnItemClickListener(RRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
