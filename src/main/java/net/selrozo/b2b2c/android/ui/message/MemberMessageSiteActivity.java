/*
 * Shows the site message page by passing a fixed page address to the inherited loadUrl after base
 * setup.
 */
package net.selrozo.b2b2c.android.ui.message;

import android.os.Bundle;

/**
 * 站内消息(actitvity)
 * 继承通用消息列表
 */


public class MemberMessageSiteActivity extends BaseMessageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/member_message_site.html");
    }
}
