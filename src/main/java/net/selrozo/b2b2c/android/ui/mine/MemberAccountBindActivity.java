/*
 * Opens the member account-binding web page in the shared web-view activity as soon as the screen
 * is created.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class MemberAccountBindActivity extends BaseTencentX5Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/member_account_bind.html");
    }
}
