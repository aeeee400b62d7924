/*
 * Binds a member's red packet as a coupon card. Title, expiry, usable client types, amount and
 * minimum spend are written as text. The background is selected only for usable packets, and a
 * stamp image marks used, expired or invalid ones. Tapping any card opens the goods search screen.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.RedPackageMember;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;

/**
 * 红包列表适配器
 */
public class RedPackageAdapter extends CommonAdapter<RedPackageMember> {
    public RedPackageAdapter(Context context) {
        super(context, R.layout.mine_redpackage_coupon_item);
    }

    @Override
    public void convert(ViewHolder holder, final RedPackageMember item) {

        holder.setText(R.id.coupon_name, item.getRedPackageTitle());//设置标题
        holder.setText(R.id.coupon_time, "有效期至" + item.getEndTimeText());//设置时间
        holder.setText(R.id.coupon_store_type, item.getRedPackageUsableClientTypeText() + "适用");//设置适用终端
        holder.setText(R.id.coupon_store_money, ShopHelper.getPriceString(item.getRedPackagePrice()));//设置红包金额
        holder.setText(R.id.coupon_store_condition, "满" + ShopHelper.getPriceString(item.getLimitAmount()) + "元使用");//设置使用条件
        // The background is selected only when the packet is both unused (state 0) and not
        // expired.
        holder.setSelected(R.id.coupon_background, item.getRedPackageState() == 0 && item.getRedPackageExpiredState() == 0);//设置背景
        // The stamp is visible when the packet is used or expired.
        holder.setVisible(R.id.coupon_store_img, item.getRedPackageState() == 1 || item.getRedPackageExpiredState() == 1);//设置显示隐藏
        if (item.getRedPackageExpiredState() == 1) {
            holder.setImage(R.id.coupon_store_img, R.drawable.red_pac_overdue);
        }

        // This runs after the expiry check. When both apply, the used (state 1) or invalid (state
        // 2) image replaces the overdue one.
        if (item.getRedPackageState() == 1) {
            holder.setImage(R.id.coupon_store_img, R.drawable.red_pac_used);
        }else if(item.getRedPackageState() == 2){
            holder.setImage(R.id.coupon_store_img, R.drawable.red_package_invalid);
        }

        //设置点击跳转  优惠券点击事件
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转界面
                ShopHelper.gotoSearchGoodsShowActivity(mContext);
            }
        });
    }
}
