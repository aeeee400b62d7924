/*
 * Opens the activity rules web page from a fixed URL when created; it reads no intent extras.
 */
package net.selrozo.b2b2c.android.ui.group;

import android.os.Bundle;

/**
 * 活动规则
 */

public class NewGroupRuleActivity extends BaseGroupActivity {

    @Override
    protected void onCreate( final Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        String url = "https://api.shop.example/wap/tmpl/groupRule.html";
        loadUrl(url);
    }
}
