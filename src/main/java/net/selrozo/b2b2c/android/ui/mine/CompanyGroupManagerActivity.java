/*
 * Loads the group management centre web page into the web view supplied by BaseGroupBuyActivity.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;
import android.view.KeyEvent;

import net.selrozo.b2b2c.android.ui.groupBuy.BaseGroupBuyActivity;

public class CompanyGroupManagerActivity extends BaseGroupBuyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/groupnew/groupcenter.html");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves to the previous web page while one exists, and falls through to the default
        // handling, which closes the activity, once history is empty.
        if (keyCode == KeyEvent.KEYCODE_BACK && getWvContent().canGoBack()) {
            getWvContent().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
