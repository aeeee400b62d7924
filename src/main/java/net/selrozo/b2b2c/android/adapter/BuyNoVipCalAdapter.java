/*
 * Fills one buy_vip_cal_item row per coupon card with its title, amount and description;
 * BuyVipCalAdapter fills the same layout from a different bean.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.VipCouponBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class BuyNoVipCalAdapter extends RRecyclerAdapter<VipCouponBean.CouponCardBean> {
    private Activity mActivity;

    public BuyNoVipCalAdapter(Activity activity) {
        super(activity, R.layout.buy_vip_cal_item);
        this.mActivity = activity;

    }

    @Override
    public void convert(RecyclerHolder holder, VipCouponBean.CouponCardBean item, int position) {
        holder.setText(R.id.tv_name, item.getTitle());
        // The amount follows a ¥ sign through string concatenation, e.g. an amount of 30 shows as
        // ¥30.
        holder.setText(R.id.tv_money, "¥" + item.getAmount());
        holder.setText(R.id.tv_content, item.getDescription());
    }
}
