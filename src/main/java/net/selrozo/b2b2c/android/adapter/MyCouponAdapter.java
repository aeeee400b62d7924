/*
 * Binds each voucher in the member's coupon list to a my_coupon_item row, showing its face value,
 * spending threshold, title, validity range, description and a membership-card badge. Only the
 * first row shows the exchange-coupon button, and that button asks the hosting MyCouponActivity to
 * show its exchange dialog. The use button opens a goods search screen for multi-goods vouchers
 * and a single goods detail screen for the rest.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.CouponListBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RLRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.coupon.CouponSearchGoodsActivity;
import net.selrozo.b2b2c.android.ui.coupon.MyCouponActivity;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;

public class MyCouponAdapter extends RLRecyclerAdapter<CouponListBean.VoucherListBean> {
    private MyShopApplication application;
    private Activity mActivity;

    /**
     * The activity is kept separately for the exchange click, which casts it to MyCouponActivity,
     * so this adapter must be created from that activity.
     */
    public MyCouponAdapter(Activity activity, MyShopApplication application) {
        super(activity, R.layout.my_coupon_item);
        this.application = application;
        this.mActivity = activity;
    }


    @Override
    public void convert(RecyclerHolder holder, final CouponListBean.VoucherListBean bean, int position) {
        // Visibility is set in both branches because rows are recycled: a holder that was row 0
        // must hide the button again when it is rebound at another position.
        if (position==0){
            holder.setVisible(R.id.tv_exchange_coupon, true);
        }else{
            holder.setVisible(R.id.tv_exchange_coupon, false);
        }


        holder.setText(R.id.tv_num, bean.getPrice());
        // A zero flag means there is no minimum spend; any other value shows the threshold from
        // getFullMoney, so a full money of 100 gives a label saying the voucher is usable from 100
        // yuan.
        if (bean.getIsFullSubtraction()==0){
            holder.setText(R.id.tv_num_content, "无门槛券");
        }else{
            holder.setText(R.id.tv_num_content, "满"+bean.getFullMoney()+"元可用");
        }
        holder.setText(R.id.tv_name, bean.getVoucherTitle());
        String startTime = bean.getStartTime();
        String endTime = bean.getEndTime();
        // Every hyphen in both times becomes a dot, and the two are joined with " - ", so "a-b"
        // and "c-d" show as "a.b - c.d". Both times must be non-null.
        String time = startTime.replaceAll("-", ".")+" - "+endTime.replaceAll("-", ".");
        holder.setText(R.id.tv_data, time);
        holder.setText(R.id.tv_bottom_content, bean.getVoucherDescribe());


        //麦券特权 1 白卡特权，2 红卡特权

        holder.setVisible(R.id.tv_vip, true);
        // The badge is shown first and hidden again for any privilege code other than 1 or 2, so a
        // recycled row never keeps an old badge.
        if (bean.getMemberPrivileges() == 1) {
            holder.setText(R.id.tv_vip, "白卡专享");
        } else if (bean.getMemberPrivileges() == 2) {
            holder.setText(R.id.tv_vip, "红卡专享");
        } else {
            holder.setVisible(R.id.tv_vip, false);
        }


        holder.setOnClickListener(R.id.tv_exchange_coupon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyCouponActivity)mActivity).setExchangeCouponDialogShow();
            }
        });
        holder.setOnClickListener(R.id.tv_use, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否多商品适用券 0否1是
                if (bean.getIsMultipleSpu() ==1){//多商品适用券,跳转选项页
                    goToCouponSearchGoods(bean.getTemplateId());
                }else{//一件商品适用券，跳转商品详情页
                    goToGoodsDetail(bean.getCommonId());
                }
            }
        });
    }

    private void goToCouponSearchGoods(int id){
        Intent intent = new Intent(context, CouponSearchGoodsActivity.class);
        intent.putExtra("voucherId", id);
        context.startActivity(intent);
    }

    private void goToGoodsDetail(int id){
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("commonId", id);
        context.startActivity(intent);
    }
}
