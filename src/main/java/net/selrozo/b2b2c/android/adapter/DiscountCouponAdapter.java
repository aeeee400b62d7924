/*
 * Renders a member's vouchers as a list, one row per voucher, and opens the issuing store when a
 * row is tapped. The constructor reads the currency symbol once, and convert prefixes the
 * voucher's face value with it. Each row shows the store name, usable client type, expiry text,
 * store avatar, face value and minimum spend. Its background marks whether both voucher states are
 * still 0.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.MemberVoucher;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;

public class DiscountCouponAdapter extends CommonAdapter<MemberVoucher> {

    private String moneyRmb;

    public DiscountCouponAdapter(Context context) {
        super(context, R.layout.mine_discount_coupon_item);
        // Looked up once here so that binding a row does not read the string resource again.
        moneyRmb = context.getResources().getString(R.string.money_rmb);
    }

    @Override
    public void convert(ViewHolder viewHolder, final MemberVoucher memberVoucher) {
        viewHolder.setText(R.id.coupon_name, memberVoucher.getStoreName())
                .setText(R.id.coupon_store_type, memberVoucher.getVoucherUsableClientTypeText())
                .setText(R.id.coupon_time, "有效期至：" + memberVoucher.getEndTimeText())
                .setImage(R.id.coupon_image, memberVoucher.getStore().getStoreAvatarUrl());
        viewHolder.setText(R.id.coupon_store_money, moneyRmb + ShopHelper.getPriceString(memberVoucher.getPrice()))
                .setText(R.id.coupon_store_condition, "满" + ShopHelper.getPriceString(memberVoucher.getLimitAmount()) + "元使用");
        // The red background needs both the voucher state and the expiry state to be 0. A nonzero
        // value in either field gives the gray background.
        if (memberVoucher.getVoucherState() == 0 && memberVoucher.getVoucherExpiredState() == 0) {
            viewHolder.setBackgroundRes(R.id.coupon_background, R.color.nc_red);
        } else {
            viewHolder.setBackgroundRes(R.id.coupon_background, R.color.text_gray);
        }
        // A fresh listener is attached on every bind because row views are reused. The final
        // parameter lets it capture this row's store id.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopHelper.gotoStoreActivity(mContext, memberVoucher.getStoreId());
            }
        });
    }
}
