/*
 * Binds balance log entries into the same row layout used for recharge records. Each row shows an
 * HTML-parsed description, the time, and the available amount colored by its sign.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.text.Html;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.DepositLogInfo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * 余额记录列表适配器
 *
 */

public class DepositNumAdapter extends RRecyclerAdapter<DepositLogInfo> {
    public DepositNumAdapter(Context context) {
        super(context, R.layout.item_deposit_view);
    }

    @Override
    public void convert(RecyclerHolder holder, DepositLogInfo info, int position) {
        // The description is passed straight from `Html.fromHtml` to the holder, not joined to
        // other text.
        holder.setText(R.id.mine_deposit_order, Html.fromHtml(info.getDescription()))
                .setText(R.id.mine_deposit_time, "充值时间：" + info.getAddTime());

        // Both branches recolor the amount and the unit label, because a recycled row may still
        // carry the other color. A value of zero or less is green with no sign; a positive value
        // is red with "+".
        if (info.getAvailableAmount() <= 0) {
            holder.setTextColorRes(R.id.mine_deposit_payment, R.color.green)
                    .setText(R.id.mine_deposit_payment, ShopHelper.getPriceString(info.getAvailableAmount()))
                    .setTextColorRes(R.id.mine_deposit_yuan, R.color.green);
        } else {
            holder.setTextColorRes(R.id.mine_deposit_payment, R.color.nc_red)
                    .setText(R.id.mine_deposit_payment, "+" + ShopHelper.getPriceString(info.getAvailableAmount()))
                    .setTextColorRes(R.id.mine_deposit_yuan, R.color.nc_red);
        }
    }
}
