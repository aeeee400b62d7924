/*
 * Binds promotion order entries into rows that show the order number, order date, member phone, a
 * state label and the commission, with the commission coloured by its state.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.graphics.Color;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.PromotionOrder;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * 余额明细  -  推广订单
 */
public class BalanceOrderAdapter extends RRecyclerAdapter<PromotionOrder.DistributorOrdersListBean> {

    public BalanceOrderAdapter(Context context) {
        super(context, R.layout.promotion_order_list_item);
    }

    @Override
    public void convert(RecyclerHolder holder, PromotionOrder.DistributorOrdersListBean item, int position) {
        String return_status = "";
        int color;
        // States map to label and colour: 0 in progress (dark grey), 1 settled (green), 2 return
        // or exchange (dark grey), 3 failed (red); any other value keeps an empty label and green.
        int distributorCommissionState = item.getDistributorCommissionState();
        if (distributorCommissionState == 0) {
            color = Color.parseColor("#333333");
            return_status = "进行中";
        } else if (distributorCommissionState == 1) {
            color = Color.parseColor("#32C300");
            return_status = "已结算";
        } else if (distributorCommissionState == 2) {
            color = Color.parseColor("#333333");
            return_status = "退换货";
        } else if (distributorCommissionState == 3) {
            color = Color.parseColor("#FA615A");
            return_status = "交易失败";
        } else {
            color = Color.parseColor("#32C300");
        }
        holder.setTextColor(com.daltano.android.b2b2c.R.id.tvCommission, color);
        String tvCommission = item.getReturnAmount();
        String createTime = item.getCreateTime();
        // Keeps the part before the first space, so yyyy-MM-dd HH:mm:ss shows as yyyy-MM-dd; the
        // time must contain a space, or substring throws.
        String substring = createTime.substring(0, createTime.indexOf(" "));
        holder.setText(R.id.tvOrderNo, "单号：" + item.getOrdersSn())
                .setText(R.id.tvOrderDate, substring)
                .setText(R.id.tvOrderPhone, item.getMemeberMobile())
                .setText(R.id.tvOrderState, "下单奖金" + "—" + return_status);
        // Settled amounts get a plus sign, so 12.5 becomes +12.5; otherwise only the exact string
        // 0 is rewritten as 0.00, and other values show unchanged.
        if (distributorCommissionState == 1) {
            tvCommission = "+" + tvCommission;
        } else if (tvCommission.equals("0")) {
            tvCommission = "0.00";
        }
        holder.setText(R.id.tvCommission, tvCommission);
    }

}
