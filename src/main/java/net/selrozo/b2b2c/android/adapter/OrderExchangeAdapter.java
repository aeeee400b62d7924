/*
 * Lists exchange requests, one row per ExchangeItemVo. Each row shows the order number and state
 * text with an exchange icon, then fills the llGoods container through bindGoods. The container
 * gets a single goods view built by AddViewHolder from the item's ordersGoodsVo, with price,
 * specification and count. Tapping a row opens OrderExchangeDetailsActivity with that item's
 * exchangeId.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.ExchangeItemVo;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.order.OrderExchangeDetailsActivity;

public class OrderExchangeAdapter extends RRecyclerAdapter<ExchangeItemVo> {
    /**
     * Holds the currency prefix string resource money_rmb. It is placed before each goods price.
     */
    private String moneyRmb;

    public OrderExchangeAdapter(Context context) {
        super(context, R.layout.recyclerview_refund_list_item);
        // The prefix is resolved once from resources so that every bind reuses it instead of
        // looking it up again.
        moneyRmb = context.getResources().getString(R.string.money_rmb);
    }

    @Override
    public void convert(RecyclerHolder holder, ExchangeItemVo itemVo, int position) {
        ((TextView) holder.getView(R.id.tvRefundState)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.exchange_goods, 0, 0, 0);
        // The tvRefundLine separator is visible only in the first row (position 0). It is hidden
        // in every other row, including recycled ones.
        holder.setText(R.id.tvRefundSn, "订单编号：" + itemVo.ordersSn).setVisible(R.id.tvRefundLine, position == 0);
        holder.setText(R.id.tvRefundState, itemVo.stateText);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.llGoods);
        bindGoods(linearLayout, itemVo);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, OrderExchangeDetailsActivity.class);
                // The details screen reads the exchange by the extra key "exchangeId".
                intent.putExtra("exchangeId", itemVo.exchangeId);
                context.startActivity(intent);
            }
        });
    }

    private void bindGoods(LinearLayout linearLayout, ExchangeItemVo itemVo) {
        // Rows are recycled, so the old goods view must be removed first. Without this, every
        // rebind would stack another goods view under the previous ones.
        linearLayout.removeAllViews();
        OrdersGoodsVo ordersGoodsVo = itemVo.ordersGoodsVo;
        // A new goods view is inflated on each bind. ordersGoodsVo must be non-null, because its
        // getters are called directly.
        AddViewHolder addViewHolder = new AddViewHolder(context, R.layout.recyclerview_refund_good_item);
        addViewHolder
                .setImage(R.id.ivGoodPic, ordersGoodsVo.getImageSrc())
                .setText(R.id.tvGoodName, ordersGoodsVo.getGoodsName())
                .setText(R.id.tvGoodsSPec, ordersGoodsVo.getGoodsFullSpecs())
                .setText(R.id.tvGoodsPrice, moneyRmb + ShopHelper.getPriceString(ordersGoodsVo.getGoodsPrice()))
                .setText(R.id.tvGoodsNum, "x" + ordersGoodsVo.getBuyNum() + ordersGoodsVo.getUnitName());
        linearLayout.addView(addViewHolder.getCustomView());
    }
}
