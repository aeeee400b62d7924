/*
 * Shows the member coupon web page in the X5 web view and exposes navigateTocardPay to its
 * JavaScript, which opens the card payment screen.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.event.VipBuyEvent;
import net.selrozo.b2b2c.android.ui.vip.VipPayActivity;

import org.greenrobot.eventbus.EventBus;

public class MineCouponActivity extends BaseTencentX5Activity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/member_coupons.html");
    }

    /**
     *  权益卡支付 方法名勿改
     */
    @JavascriptInterface
    public void navigateTocardPay(){
        Intent intent = new Intent(this, VipPayActivity.class);
        startActivity(intent);
        // Sticky, so VipPayActivity can receive the purchase event with arguments 1, 0, 0 even
        // though it is posted after startActivity.
        EventBus.getDefault().postSticky(new VipBuyEvent(1,0,0));
    }
}
