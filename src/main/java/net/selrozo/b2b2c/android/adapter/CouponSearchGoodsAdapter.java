/*
 * Binds goods found through a coupon search into recycler rows. Each row shows one of two price
 * layouts: a launch-price layout for promotion type 9, or the member and equity layout built in
 * `setVipPrice`. A tap on the cart icon goes to the caller's `CartDialogListener`, throttled by
 * one last-click time shared by every row. A tap on the row opens the goods detail screen with the
 * goods common id. Cart taps made before a listener is set are dropped.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.util.Calendar;

import net.selrozo.b2b2c.android.bean.CouponGoodsBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RLRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.SpannableUtils;

public class CouponSearchGoodsAdapter extends RLRecyclerAdapter<CouponGoodsBean.ListBean> {
    private MyShopApplication application;
    private Activity mActivity;
    private CartDialogListener listener;

    /**
     * Minimum gap in milliseconds between two accepted cart taps.
     */
    private int MIN_CLICK_DELAY_TIME = 2500;
    /**
     * A single field for the whole adapter, so an accepted cart tap on one row also blocks cart
     * taps on every other row until the gap has passed.
     */
    private long lastClickTime = 0;

    public void setCartDialogListener(CartDialogListener listener) {
        this.listener = listener;
    }

    public CouponSearchGoodsAdapter(Activity mActivity, MyShopApplication application) {
        super(mActivity, R.layout.coupon_search_goods_item);
        this.application = application;
        this.mActivity = mActivity;
    }

    @Override
    public void convert(RecyclerHolder holder, final CouponGoodsBean.ListBean bean, int position) {
        LoadImage.loadRemoteImgBg(context, (ImageView) holder.getView(R.id.ivGoodPic), bean.getImageSrc());
        holder.setText(R.id.tvGoodName, bean.getGoodsName());
        //会员价
        TextView vipPrice = holder.getView(R.id.vipPrice);
        TextView tv_coupon = holder.getView(R.id.search_goods_coupon);
        // Clears every paint flag on the secondary text first. A recycled view may still carry the
        // strike-through set for promotion type 9.
        tv_coupon.getPaint().setFlags(0);

        // Type 9 shows the launch price as the main price and the batch price struck through in a
        // fixed color.
        if (bean.getPromotionType() == 9) {
            vipPrice.setText(SpannableUtils.getThreeStrMoney(context, "首发价：¥ " + bean.getAppPrice0()));
            tv_coupon.setText("¥ " + bean.getBatchPrice0());
            tv_coupon.setTextColor(-13421773);
            tv_coupon.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            setVipPrice(vipPrice, tv_coupon, bean.getAppPrice0() + "", bean.getVipPrice(), bean.getInsuredState(), bean.getEquityAmount() + "");
        }

        holder.setOnClickListener(R.id.iv_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                long curClickTime = calendar.getTimeInMillis();
                // The comparison is strict. With lastClickTime at 8000 ms, a tap at 10000 ms (gap
                // 2000) is ignored, and so is one at exactly 10500. A tap at 10600 (gap 2600) is
                // accepted and becomes the new lastClickTime.
                if ((curClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = curClickTime;
                    if (listener != null) {
                        listener.onClick(bean);
                    }
                }
            }
        });

        holder.setOnClickListener(R.id.ll_all, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGoodsDetail(bean.getCommonId());
            }
        });
    }

    /**
     * Writes the app price into the first view and an equity line into the second view. When
     * equityAmount is non-empty and parses to zero or less, the second view turns INVISIBLE and
     * keeps its space. Otherwise the second view stays visible. When insuredState is true, the
     * equity line is kept. When insuredState is false, the second view either holds the member
     * price or collapses.
     */
    private void setVipPrice(TextView price_vip_tv, TextView vipPrice, String appPrice, String vip, Boolean insuredState, String equityAmount) {
        price_vip_tv.setText(SpannableUtils.getStrMoney(context, "¥ " + appPrice));
        vipPrice.setText(SpannableUtils.getColorStr("会员权益金可抵 " + equityAmount + "元"));
        if (!TextUtils.isEmpty(equityAmount) && Double.parseDouble(equityAmount) <= 0) {
            vipPrice.setVisibility(View.INVISIBLE);
        } else {
            vipPrice.setVisibility(View.VISIBLE);
            if (!insuredState) {
                // The prices are compared as strings, so "10" and "10.0" count as different and
                // would show the member-price line.
                if (appPrice.equals(vip)) {
                    price_vip_tv.setText(SpannableUtils.getTwoStrMoney(context, "¥ " + appPrice));
                    vipPrice.setVisibility(View.GONE);
                } else {
                    price_vip_tv.setText(SpannableUtils.getOneStrMoney(context, "¥ " + appPrice));
                    vipPrice.setText(SpannableUtils.getOneStrContent(context, "会员价：¥ " + vip));
                }

            }
        }
    }

    //跳到商品详情页
    private void goToGoodsDetail(int commonId) {
        // Uses the context field inherited from the base adapter to start the detail screen.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("commonId", commonId);
        context.startActivity(intent);
    }

    public interface CartDialogListener {
        void onClick(CouponGoodsBean.ListBean bean);
    }
}
