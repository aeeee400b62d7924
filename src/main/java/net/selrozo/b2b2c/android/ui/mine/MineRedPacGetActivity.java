/*
 * Loads the red-packet web page through the base class's loadUrl after super.onCreate. It keeps no
 * views or state of its own.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Red packets to take (web page). */
public class MineRedPacGetActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/redpackage_get.html");
    }
}
