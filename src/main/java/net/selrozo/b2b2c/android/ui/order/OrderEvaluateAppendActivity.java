package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Append to an order's evaluation (web page); extras "ordersId", "goodsId". */
public class OrderEvaluateAppendActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/member_evaluation_again.html" + "?" + "ordersId=" + getIntent().getIntExtra("ordersId", 0) + "&" + "goodsId=" + getIntent().getIntExtra("goodsId", 0));
    }
}
