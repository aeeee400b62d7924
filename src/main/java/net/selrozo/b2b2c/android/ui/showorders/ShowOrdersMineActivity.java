/*
 * Loads the show_orders_mine page through the inherited loadUrl right after base setup; no intent
 * extras are read.
 */
package net.selrozo.b2b2c.android.ui.showorders;

import android.os.Bundle;

/**
 * 我的Show
 */
public class ShowOrdersMineActivity extends BaseShowOrdersActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/show/show_orders_mine.html");
    }
}
