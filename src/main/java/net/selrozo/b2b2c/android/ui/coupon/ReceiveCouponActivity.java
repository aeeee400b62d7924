/*
 * Shows the voucher-claim web page by passing its address to the inherited loadUrl once the base
 * activity is created.
 */
package net.selrozo.b2b2c.android.ui.coupon;

import android.os.Bundle;

/**
 * 优惠券领取
 */
public class ReceiveCouponActivity extends BaseCouponActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/voucher_pwex.html");
    }

}
