/*
 * Shows the partner help page by loading one fixed web URL into the web-view base activity as soon
 * as it is created.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/**
 * 合伙人说明
 */
public class PartnerHelpActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.mall.example/wap/tmpl/member/distribution/distribution_help.html");
    }

}
