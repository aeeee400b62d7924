/*
 * Loads the group share web page for the integer "goId" intent extra, passed as ?goId=. onResume
 * reloads it when ShopHelper.isLogin() is true now but was false when the activity was created.
 */
package net.selrozo.b2b2c.android.ui.group;

import android.os.Bundle;

import net.selrozo.b2b2c.android.common.ShopHelper;

public class GroupShareActivity extends BaseGroupActivity {

    private boolean isLogin = false;
    private int goId = 0;

    @Override
    protected void onCreate( final Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        isLogin = ShopHelper.isLogin();
        // An absent extra gives 0, which initData checks for.
        goId = getIntent().getIntExtra("goId",0);
        initData(goId);
    }

    public void initData(int goId) {
        if(goId == 0) {
            finish();
        }
        String url = "https://api.shop.example/wap/tmpl/group_share.html" + "?goId=" + goId;
        loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!isLogin && ShopHelper.isLogin()) {
            initData(goId);
        }
    }
}
