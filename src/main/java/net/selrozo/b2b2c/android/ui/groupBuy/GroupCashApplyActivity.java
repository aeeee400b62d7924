/*
 * Loads the groupcash_apply page from a fixed URL; navigateTogroupcashapply launches it and also
 * closes the calling screen.
 */
package net.selrozo.b2b2c.android.ui.groupBuy;

import android.os.Bundle;

public class GroupCashApplyActivity extends BaseGroupBuyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        String url = "https://api.shop.example/wap/tmpl/member/groupnew/groupcash_apply.html";
        loadUrl(url);
    }
}
