/*
 * Reads the integer "companyGroupCode" extra set by navigateTogroupgood and loads the group goods
 * page with it as the groupcode parameter. For example, code 7 yields groupgood.html?groupcode=7,
 * and a missing extra gives groupcode=0.
 */
package net.selrozo.b2b2c.android.ui.groupBuy;

import android.content.Intent;
import android.os.Bundle;

public class GroupGoodActivity extends BaseGroupBuyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        Intent intent = getIntent();
        int companyGroupCode = intent.getIntExtra("companyGroupCode",0);
        String url = "https://api.shop.example/wap/tmpl/member/groupnew/groupgood.html"+ "?groupcode=" + companyGroupCode;
        loadUrl(url);
    }
}
