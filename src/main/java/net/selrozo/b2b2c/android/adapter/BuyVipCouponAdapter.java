/*
 * Binds VIP purchase vouchers with price, condition, title, expiry and description. A card label
 * is chosen from the item's index, and a status badge and header background from its receive
 * state. State 0 hides the badge; states 1 to 3 each set a badge drawable and one of two header
 * backgrounds.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.VipBuyCouponBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.util.DataStringUtils;

public class BuyVipCouponAdapter extends RRecyclerAdapter<VipBuyCouponBean.ListBean> {
    private MyShopApplication application;
    private Activity mActivity;
    private DataStringUtils mDataStringUtils;
    public BuyVipCouponAdapter(Activity activity, MyShopApplication mAPP) {
        super(activity, R.layout.buy_vip_coupon_item);
        this.application=mAPP;
        this.mActivity=activity;
        mDataStringUtils=new DataStringUtils();
    }

    @Override
    public void convert(RecyclerHolder holder, VipBuyCouponBean.ListBean item, int position) {
        holder.setText(R.id.tv_num,item.getPrice());
        holder.setText(R.id.tv_num_content,item.getCondition());
        holder.setText(R.id.tv_name,item.getVoucherTitle());
        // Expiry shows as the raw end-time value after the 有效期至 prefix.
        holder.setText(R.id.tv_data,"有效期至"+item.getEndTime());

        // Only index 1 gets the 白卡专享 label; every other value, including 0 or a negative one,
        // shows 红卡专享.
        if (item.getIndex()==1){
            holder.setText(R.id.tv_half,"白卡专享");
        }else {
            holder.setText(R.id.tv_half,"红卡专享");
        }
        holder.setText(R.id.tv_bottom_content,item.getDescribe());
        // Made visible on every bind because case 0 hides it and holders are recycled. Without
        // this reset, a row that once showed state 0 would keep its badge hidden.
        holder.setVisible(R.id.iv_state,true);

        //0：未领取（红色）  1：已使用（灰色）  2：已领取（红色）  3：已过期（灰色）

        switch (item.getIsReceive()){
            case 0:
                holder.setVisible(R.id.iv_state,false);
                holder.setBackgroundRes(R.id.ll_top,R.drawable.vip_buy_coupon_red);
                break;


            case 1:
                holder.setImageDrawable(R.id.iv_state,mActivity.getResources().getDrawable(R.drawable.used));
                holder.setBackgroundRes(R.id.ll_top,R.drawable.vip_buy_coupon_gray);
                break;

            case 2:
                //已领取（红色）
                holder.setImageDrawable(R.id.iv_state,mActivity.getResources().getDrawable(R.drawable.receive));
                holder.setBackgroundRes(R.id.ll_top,R.drawable.vip_buy_coupon_red);
                break;

            case 3:
                holder.setImageDrawable(R.id.iv_state,mActivity.getResources().getDrawable(R.drawable.overdue));
                holder.setBackgroundRes(R.id.ll_top,R.drawable.vip_buy_coupon_gray);
                break;
        }
    }
}
