/*
 * Binds cash-coupon records: the order number when present, the add time formatted as
 * year.month.day, the goods name, the description, and an amount whose sign and text color follow
 * the record's state.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.text.SimpleDateFormat;

import net.selrozo.b2b2c.android.bean.CashCoupon;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class CashCouponAdapter extends RRecyclerAdapter<CashCoupon.CouponItem> {
    /**
     * One formatter per adapter, used only from convert. The yyyy.MM.dd pattern zero-pads month
     * and day to two digits.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy.MM.dd");

    public CashCouponAdapter(Context context) {
        super(context, R.layout.right_money_list_item);
    }

    @Override
    public void convert(RecyclerHolder holder, CashCoupon.CouponItem item, int position) {
        // TextUtils.isEmpty treats null and empty alike. The text is cleared, not left alone, so a
        // recycled row never shows the previous record's order number.
        if (TextUtils.isEmpty(item.ordersSn)) {
            holder.setText(R.id.tv_order_id, "");
        } else {
            holder.setText(R.id.tv_order_id, "订单号：" + item.ordersSn);
        }
        holder.setText(R.id.tv_time, mDateFormat.format(item.addTime));
        holder.setText(R.id.tv_name, item.goodsName);
        holder.setText(R.id.tv_content, item.description);

        // Amount text and color depend on the item state
        TextView moneyTV = (TextView) holder.getView(R.id.tv_money);
        // State 1 puts a + sign before the amount, while 0, 2 and 3 show it unchanged, and 2 and 3
        // share one color. Any other state leaves the text and color from the recycled view.
        switch (item.state) {
            case 0:
                moneyTV.setText(item.availableAmount);
                moneyTV.setTextColor(0xFF666666);
                break;
            case 1:
                moneyTV.setText("+" + item.availableAmount);
                moneyTV.setTextColor(0xFF40D200);
                break;
            case 2:
            case 3:
                moneyTV.setText(item.availableAmount);
                moneyTV.setTextColor(0xFFFC5D4E);
                break;
        }
    }

}
