/*
 * Loads the group center web page from a fixed URL; navigateToGopCenter opens it and finishes the
 * screen that called it.
 */
package net.selrozo.b2b2c.android.ui.groupBuy;

import android.os.Bundle;

public class GroupCenterActivity extends BaseGroupBuyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        String url = "https://api.shop.example/wap/tmpl/member/groupnew/groupcenter.html";
        loadUrl(url);
    }


}
