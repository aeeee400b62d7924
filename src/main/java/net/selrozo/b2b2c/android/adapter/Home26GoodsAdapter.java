/*
 * Lists ItemGoods as cards whose price area depends on two things: whether the goods is insured,
 * and whether its member price differs from its regular price. onCreateViewHolder inflates the
 * card, and the holder binds its views through ButterKnife. onBindViewHolder loads the image, sets
 * the name, picks one of three price layouts, and attaches a click listener that opens
 * GoodsDetailActivity with the goods' commonId. The list is kept by reference, and getItemCount
 * reports all of it, or 0 for null.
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

import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;
import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.SpannableUtils;
import net.selrozo.b2b2c.android.util.StringUtils;

import www.linwg.org.lib.LCardView;

public class Home26GoodsAdapter extends RecyclerView.Adapter<Home26GoodsAdapter.GoodsViewHolder> {

    private Context mContext;
    private List<ItemGoods> mData;

    public Home26GoodsAdapter(Context context, List<ItemGoods> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home26_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        ItemGoods bean = mData.get(position);
        LoadImage.loadRemoteImg(mContext, holder.mImage, bean.getImageUrl());
        holder.mGoodsName.setText(StringUtils.maxEightChar(bean.getGoodsName()));
        //变色

        holder.mGoodsPrice.setTextColor(0xFFFC5D4E);
        // Both extra text lines are reset to visible before the branches, because a recycled
        // holder would otherwise keep a state that was hidden for an earlier item.
        holder.mTvContent.setVisibility(View.VISIBLE);
        holder.mTvText.setVisibility(View.VISIBLE);
        // Insured goods show the bold regular price and the equity amount in mTvContent. Both
        // extra lines become INVISIBLE, keeping their space, when that amount equals zero.
        // compareTo ignores scale, so 0.00 also counts as zero.
        if (bean.getInsuredState()){
            holder.mGoodsPrice.setText("¥" + ShopHelper.getPriceString(bean.getGoodsPrice()));
            holder.mGoodsPrice.getPaint().setFakeBoldText(true);
            if (bean.getEquityAmount().compareTo(new BigDecimal(0)) == 0){
                holder.mTvContent.setVisibility(View.INVISIBLE);
                holder.mTvText.setVisibility(View.INVISIBLE);
            }else{
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mTvText.setVisibility(View.VISIBLE);
            }
            holder.mTvContent.setText(ShopHelper.getPriceString(bean.getEquityAmount()));
        }else {
            //非保险
            holder.mTvText.setVisibility(View.GONE);
            // For non-insured goods, mTvText is gone. When the member and regular prices compare
            // equal, for example 99.0 and 99.00, only the bold price shows and mTvContent is
            // invisible. Otherwise the regular price and a member-price line are styled through
            // SpannableUtils.
            if (bean.getVipPrice().compareTo(bean.getGoodsPrice()) == 0){
                //会员价格==商品价格
                holder.mGoodsPrice.getPaint().setFakeBoldText(true);
                holder.mGoodsPrice.setText("¥" + ShopHelper.getPriceString(bean.getGoodsPrice()));
                holder.mTvContent.setVisibility(View.INVISIBLE);
            }else {
                // Bold is set explicitly in every branch because the TextView's paint keeps the
                // flag from the item it last showed.
                holder.mGoodsPrice.getPaint().setFakeBoldText(false);
                //会员价格！=商品价格
                holder.mGoodsPrice.setText(SpannableUtils.getOneStrMoney(mContext, "¥" + ShopHelper.getPriceString(bean.getGoodsPrice())));
                holder.mTvContent.setText(SpannableUtils.getOneStrContent(mContext, "会员价：" + "¥" + bean.getVipPrice()));
            }
        }
        // A new listener is attached on every bind. It captures this call's position and looks the
        // entry up again in mData when the card is tapped.
        holder.mItemBg.setOnClickListener(v -> {
            ItemGoods bean1 = mData.get(position);
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("commonId", bean1.getCommonId());
            mContext.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        LCardView mItemBg;
        public ImageView mImage;
        public TextView mGoodsName;
        public TextView mGoodsPrice;
        public TextView mTvContent;
        public TextView mTvText;


        GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
