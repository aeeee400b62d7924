/*
 * Opens the group audit web page from a fixed URL; the base class's navigateToGroupAudit launches
 * it and finishes the caller.
 */
package net.selrozo.b2b2c.android.ui.groupBuy;

import android.os.Bundle;

public class GroupAuditActivity extends BaseGroupBuyActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        String url = "https://api.shop.example/wap/tmpl/member/groupnew/groupAudit.html";
        loadUrl(url);
    }
}
