package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Return-goods application of an order line (web page); extras "ordersId", "ordersGoodsId". */
public class OrderReturnGoodActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/refund_goods.html" + "?" + "ordersId=" + getIntent().getIntExtra("ordersId", 0) + "&" + "ordersGoodsId=" + getIntent().getIntExtra("ordersGoodsId", 0));
    }
}
