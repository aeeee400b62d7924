/*
 * Binds partner rebate entries into item_balance_order rows with the order number, date, user
 * phone and rebate amount.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.PromotionPartner;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * 余额明细  -  合伙人返利
 */
public class BalancePartnerAdapter extends RRecyclerAdapter<PromotionPartner.DistributorOrdersListBean> {

    public BalancePartnerAdapter(Context context) {
        super(context, R.layout.item_balance_order);
    }

    @Override
    public void convert(RecyclerHolder helper, PromotionPartner.DistributorOrdersListBean item, int position) {
        String tmpTime = item.getAddTime();
        // A null or empty time is passed through as is; otherwise only the date before the first
        // space is kept, which needs a space in the text.
        String dateTime = TextUtils.isEmpty(tmpTime) ? tmpTime : tmpTime.substring(0, tmpTime.indexOf(" "));
        String tmpAmount = item.getReturnAmount();
        // An empty amount counts as zero, and the value shows with two decimals and a plus sign,
        // so 7.5 shows as +7.50 and an empty amount as +0.00.
        double amount = TextUtils.isEmpty(tmpAmount) ? 0.00 : Double.valueOf(tmpAmount);
        helper.setText(R.id.item_balance_order_no, "单号：" + item.getBuySn())
                .setText(R.id.item_balance_order_date, dateTime)
                .setText(R.id.item_balance_order_account, "用户（" + item.getMobile() + "）")
                .setText(R.id.item_balance_order_money, "+" + String.format("%.2f", amount))
                .setVisible(R.id.item_balance_order_line, position == getDatas().size() ? false : true);    //是否显示线

    }

}
