/*
 * Loads the group order page from a fixed URL when created; navigateTogrouporder in the base class
 * starts it.
 */
package net.selrozo.b2b2c.android.ui.groupBuy;

import android.os.Bundle;

public class GroupOrderActivity extends BaseGroupBuyActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
       String url = "https://api.shop.example/wap/tmpl/member/groupnew/grouporder.html";
        loadUrl(url);
    }
}
