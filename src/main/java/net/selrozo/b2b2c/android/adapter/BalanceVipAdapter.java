/*
 * Binds VIP rebate entries into item_balance_order rows, formatted the same way as the partner
 * rebate list.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.PromotionVip;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * 余额明细  -  VIP返利
 */
public class BalanceVipAdapter extends RRecyclerAdapter<PromotionVip.DistributorOrdersListBean> {

    public BalanceVipAdapter(Context context) {
        super(context, R.layout.item_balance_order);
    }

    @Override
    public void convert(RecyclerHolder helper, PromotionVip.DistributorOrdersListBean item, int position) {
        String tmpTime = item.getAddTime();
        // Keeps the date part before the first space, so yyyy-MM-dd HH:mm:ss becomes yyyy-MM-dd;
        // null or empty text is passed through unchanged.
        String dateTime = TextUtils.isEmpty(tmpTime) ? tmpTime : tmpTime.substring(0, tmpTime.indexOf(" "));
        String tmpAmount = item.getReturnAmount();
        // A missing amount counts as 0, then every amount shows with two decimals and a plus sign,
        // so 20 becomes +20.00.
        double amount = TextUtils.isEmpty(tmpAmount) ? 0.00 : Double.valueOf(tmpAmount);
        helper.setText(R.id.item_balance_order_no, "单号：" + item.getBuySn())
                .setText(R.id.item_balance_order_date, dateTime)
                .setText(R.id.item_balance_order_account, "用户（" + item.getMobile() + "）")
                .setText(R.id.item_balance_order_money, "+" + String.format("%.2f", amount))
                .setVisible(R.id.item_balance_order_line, position == getDatas().size() ? false : true);    //是否显示线

    }

}
