/*
 * Centered popup announcing a zone coupon. It shows the price, description and title given to the
 * constructor. On confirm it opens NewPeopleZoneActivity when state is 1 or OneYuanBuyActivity
 * otherwise, then closes. ButterKnife fills the views in onCreate before initView writes the
 * texts.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

import net.selrozo.b2b2c.android.ui.newPeople.NewPeopleZoneActivity;
import net.selrozo.b2b2c.android.ui.oneYuanBuy.OneYuanBuyActivity;

/**
 * Describe:  专区优惠券弹框
 */
public class ZanCouponPopup extends CenterPopupView {

    TextView mTvCouponPrice;
    TextView mTvCouponName;
    TextView mTvCouponTitle;
    ImageView mIvClose;
    RelativeLayout mRlCoupon;
    TextView mTvHint;
    Button mButConfirm;

    private Context mContext;

    /**
     * The texts are read only by initView, which runs from onCreate, so changing them afterwards
     * does not update the screen; state is read at every confirm click.
     */
    public String price;
    public int state;
    public String voucherDesc;
    public String voucherTitle;

    public ZanCouponPopup(Context context,  String price, int state,String voucherDesc,String voucherTitle) {
        super(context);
        mContext = context;
        this.price = price;
        this.state = state;
        this.voucherDesc = voucherDesc;
        this.voucherTitle = voucherTitle;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Guards against running before ButterKnife has bound the views.
        if (mTvCouponPrice == null) {
            return;
        }

        mTvCouponPrice.setText(price);
        mTvCouponName.setText(voucherDesc);
        mTvCouponTitle.setText(voucherTitle);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_zan_coupon;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.but_confirm:
                // Any state other than 1, for example 0 or 2, leads to OneYuanBuyActivity.
                if (state == 1){
                    mContext.startActivity(new Intent(mContext, NewPeopleZoneActivity.class));
                }else {
                    mContext.startActivity(new Intent(mContext, OneYuanBuyActivity.class));
                }
                dismiss();

                break;
            default:
        }
    }


}
