package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Evaluate an order (web page); extras "ordersId", "goodsId". */
public class OrderEvaluateActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/member_evaluation.html" + "?" + "ordersId=" + getIntent().getIntExtra("ordersId", 0) + "&" + "goodsId=" + getIntent().getIntExtra("goodsId", 0));
    }
}
