/*
 * Loads the discover page through the inherited loadUrl right after base setup, with no parameters
 * taken from the intent.
 */
package net.selrozo.b2b2c.android.ui.showorders;

import android.os.Bundle;

/**
 * 晒一晒
 */
public class ShowOrdersListActivity extends BaseShowOrdersActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/discover.html");
    }
}
