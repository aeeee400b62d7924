/*
 * Opens the group application web page from a fixed URL; navigateToGroupapply in the base class
 * launches it and closes the caller.
 */
package net.selrozo.b2b2c.android.ui.groupBuy;

import android.os.Bundle;

public class GroupApplyActivity extends BaseGroupBuyActivity {

    @Override
    protected void onCreate( final Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        String url = "https://api.shop.example/wap/tmpl/member/groupnew/groupapply.html";
        loadUrl(url);
    }
}
