/*
 * Loads the deposit web page through the base class's loadUrl right after super.onCreate.
 * RechargeSuccessActivity opens this same page.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Deposit balance and its log (web page). */
public class MineDepositActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/predeposit.html");
    }
}
