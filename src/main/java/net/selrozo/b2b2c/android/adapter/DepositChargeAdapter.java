/*
 * Binds recharge records into list rows. Each row holds a two-line header built from the payment
 * name, pay state and recharge serial number, the recharge time, and an amount whose color and
 * sign depend on its value.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.text.Html;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.DepositRecharge;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * 充值记录列表适配器
 *
 */

public class DepositChargeAdapter extends RRecyclerAdapter<DepositRecharge> {
    public DepositChargeAdapter(Context context) {
        super(context, R.layout.item_deposit_view);
    }

    @Override
    public void convert(RecyclerHolder holder, DepositRecharge recharge, int position) {
        // `Html.fromHtml` returns a Spanned, and joining it to a String keeps only its text. Any
        // markup in the payment name or state is therefore stripped, and its styling is not shown.
        holder.setText(R.id.mine_deposit_order, Html.fromHtml(recharge.getPaymentName() + "：" + recharge.getPayStateText()) + "\n充值单号：" + recharge.getRechargeSn())
                .setText(R.id.mine_deposit_time, "充值时间：" + recharge.getAddTime());
        // An amount of zero or less is shown green with no added sign. A positive amount is red
        // with a leading "+", so 50 becomes "+" followed by the formatted 50.
        if (recharge.getAmount() <= 0) {
            holder.setTextColorRes(R.id.mine_deposit_payment, R.color.green).setText(R.id.mine_deposit_payment, ShopHelper.getPriceString(recharge.getAmount()));
        } else {
            holder.setTextColorRes(R.id.mine_deposit_payment, R.color.nc_red).setText(R.id.mine_deposit_payment, "+" + ShopHelper.getPriceString(recharge.getAmount()));
        }
    }
}
