/*
 * Loads the fixed trial list page through the inherited loadUrl, right after super.onCreate
 * returns.
 */
package net.selrozo.b2b2c.android.ui.trys;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Trial goods list (web page). */
public class TryGoodShowActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/trys/trys_list.html");
    }
}
