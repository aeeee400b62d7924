/*
 * Opens the password recovery page in the base web activity, so the whole recovery flow runs
 * inside that page.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/**
 * 找回密码页
 */
public class FindPasswordActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/find_password.html");
    }
}
