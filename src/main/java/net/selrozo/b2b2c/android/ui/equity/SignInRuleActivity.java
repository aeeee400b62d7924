/*
 * Opens the sign-in rules page by loading its fixed web address in the base web-view activity
 * after base setup.
 */
package net.selrozo.b2b2c.android.ui.equity;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class SignInRuleActivity extends BaseTencentX5Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.mall.example/wap/tmpl/member/equity/signExplain.html");
    }
}
