/*
 * Binds each goods line inside an estimate entry: image, name, price, bonus, quantity and an
 * optional first-prize block. The bonus heading depends on the income type passed down from the
 * parent adapter. "1" selects the estimated-bonus heading, and any other value selects the
 * allowance heading.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.bean.EstimateBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * 一级分销奖励、二级分销奖励
 */

public class EstimateChildAdapter extends RRecyclerAdapter<EstimateBean.EstimateBeanList> {

    private String incomeType; //收益类型，1-预估收益和2-已成交收益

    public EstimateChildAdapter(Context context,String incomeType) {
        super(context, R.layout.item_estimate_child);
        this.incomeType = incomeType;
    }


    @Override
    public void convert(RecyclerHolder holder, EstimateBean.EstimateBeanList item, int position) {
        ((RequestBuilder) Glide.with(context).load(item.getGoodsImage()).centerCrop()).into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_goodsName,item.getGoodsName());
        holder.setText(R.id.tv_goodsPrice,"¥"+item.getGoodsPrice());
        holder.setText(R.id.tv_salesBonus,"¥"+item.getSalesBonus());
        holder.setText(R.id.tv_salesBonus_title,"1".equals(incomeType) ? "预估奖金" :  "津贴");
        // A quantity of 0 hides the count. Otherwise it shows as x followed by the number, so 3
        // gives x3.
        if (item.getGoodsNum() == 0) {
            holder.setVisible(R.id.tv_buyNum, false);
        } else {
            holder.setVisible(R.id.tv_buyNum,true);
            holder.setText(R.id.tv_buyNum,"x"+item.getGoodsNum());
        }
        // A null or zero first prize hides both the prize block and its divider.
        if (item.getFirstPrize() == null || item.getFirstPrize().equals(BigDecimal.ZERO)){
            holder.setVisible(R.id.ll_left,false);
            holder.setVisible(R.id.line_left,false);
        } else {
            holder.setVisible(R.id.ll_left,true);
            holder.setVisible(R.id.line_left,true);
            holder.setText(R.id.tv_firstPrize,"¥"+item.getFirstPrize());
        }
        // The bottom divider is hidden on the last row of the nested list, where position + 1
        // equals the data size.
        if ((position+1) == datas.size()) {
            holder.setVisible(R.id.line,false);
        }
    }
}
