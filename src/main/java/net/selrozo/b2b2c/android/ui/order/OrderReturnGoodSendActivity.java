package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Enter the shipment of returned goods (web page); extras "refundId" or "exchangeId". */
public class OrderReturnGoodSendActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/refund_ship.html" + "?" + "refundId=" + getIntent().getIntExtra("refundId", 0) + "&" + "exchangeId=" + getIntent().getIntExtra("exchangeId", 0));
    }
}
