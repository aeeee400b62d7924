/*
 * Shows the VIP membership service agreement by loading its web page in the X5 web activity.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/**
 * vip协议
 */
public class VipAgreementActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadUrl("https://api.mall.example/wap/tmpl/member/member-service.html");
    }
}
