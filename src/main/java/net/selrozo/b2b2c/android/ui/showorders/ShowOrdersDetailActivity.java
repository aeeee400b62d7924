package net.selrozo.b2b2c.android.ui.showorders;

import android.os.Bundle;

/**
 * Show detail: the page of one buyer's show, by the "id" extra.
 */
public class ShowOrdersDetailActivity extends BaseShowOrdersActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/show/show_orders_detail.html?id=" + getIntent().getIntExtra("id", 0));
    }
}
