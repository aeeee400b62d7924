/*
 * Loads the same group goods page as GroupGoodActivity, but takes groupcode from the "code" extra
 * set by navigateToGroupgoodcode; when that extra is absent it defaults to 0.
 */
package net.selrozo.b2b2c.android.ui.groupBuy;

import android.content.Intent;
import android.os.Bundle;

public class GroupGoodCodeActivity extends BaseGroupBuyActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        Intent intent = getIntent();
        int code = intent.getIntExtra("code",0);
        String url = "https://api.shop.example/wap/tmpl/member/groupnew/groupgood.html"+ "?groupcode=" + code;
        loadUrl(url);
    }
}
