/*
 * Binds vouchers in a selection dialog. A voucher counts as chosen only when it is both selected
 * and enabled. That one condition drives the selector mark, both background halves, and one shared
 * text color for every label.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.VoucherVo;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class CouponAdapter extends RRecyclerAdapter<VoucherVo> {
    public CouponAdapter(Context context) {
        super(context, R.layout.item_dialog_coupon);
    }

    @Override
    public void convert(RecyclerHolder holder, VoucherVo item, int position) {
        RelativeLayout right = (RelativeLayout) holder.getView(R.id.item_coupon_right_bg);
        RelativeLayout left = (RelativeLayout) holder.getView(R.id.item_coupon_left_bg);

        // setInVisible gets the same selected-and-enabled condition, so a selected but disabled
        // voucher looks the same as an unselected one.
        holder.setInVisible(R.id.item_coupon_selector, item.isSelected() && item.isEnable());

        if (item.isSelected() && item.isEnable()) {
            left.setBackground(context.getResources().getDrawable(R.drawable.voucher_selected_left));
            right.setBackground(context.getResources().getDrawable(R.drawable.voucher_selected_right));
        } else {
            left.setBackground(context.getResources().getDrawable(R.drawable.voucher_un_left));
            right.setBackground(context.getResources().getDrawable(R.drawable.voucher_un_right));
        }

        // Picks one of two colors, applied below to the threshold, price, description, period and
        // currency labels.
        int textColor = Color.parseColor(item.isSelected() && item.isEnable() ? "#FFFFFF" : "#666666");

        // setText and setTextColor return the holder, so the calls chain. The threshold reads
        // 无门槛使用 when isFullSubtraction is 0, and otherwise 满, the limit and 使用, e.g. a limit of
        // 100 gives 满100使用.
        holder
                .setText(R.id.item_coupon_period, "有效期至" + item.getEndTime())
                .setText(R.id.item_coupon_price, item.getPrice() + "")
                .setText(R.id.item_coupon_desc, item.getVoucherTitle())
                .setText(R.id.item_coupon_available_price, item.getIsFullSubtraction() == 0 ? "无门槛使用" : "满" + item.getLimitAmount() + "使用")
                .setTextColor(R.id.item_coupon_available_price, textColor)
                .setTextColor(R.id.item_coupon_price, textColor)
                .setTextColor(R.id.item_coupon_desc, textColor)
                .setTextColor(R.id.item_coupon_period, textColor)
                .setTextColor(R.id.item_coupon_rmb, textColor);
    }
}
