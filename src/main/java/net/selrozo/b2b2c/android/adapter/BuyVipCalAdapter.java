/*
 * Fills one buy_vip_cal_item row per VIP calculation entry with its title, its amount after a ¥
 * sign, and its description.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.VipCalcBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class BuyVipCalAdapter extends RRecyclerAdapter<VipCalcBean.ListBean> {
    private Activity mActivity;

    public BuyVipCalAdapter(Activity activity) {
        super(activity, R.layout.buy_vip_cal_item);
        this.mActivity=activity;

    }

    @Override
    public void convert(RecyclerHolder holder, VipCalcBean.ListBean item, int position) {
        holder.setText(R.id.tv_name,item.getTitle());
        // Plain concatenation, so an amount of 30 shows as ¥30.
        holder.setText(R.id.tv_money,"¥"+item.getAmount());
        holder.setText(R.id.tv_content,item.getDescription());
    }
}
