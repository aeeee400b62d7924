/*
 * Loads the cashrecord page from a fixed URL; the base class starts it from navigateTocashrecord
 * without closing the caller.
 */
package net.selrozo.b2b2c.android.ui.groupBuy;

import android.os.Bundle;

public class GroupWithdrawActivity extends BaseGroupBuyActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);

        String url = "https://api.shop.example/wap/tmpl/member/groupnew/cashrecord.html";
        loadUrl(url);
    }
}
