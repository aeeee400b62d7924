/*
 * Shows a web page for one group, chosen by the integer "commonId" intent extra, which is appended
 * to a fixed page URL. onCreate records the result of ShopHelper.isLogin() and loads the page.
 * onResume loads it again when that check is now true but the value recorded at creation was
 * false.
 */
package net.selrozo.b2b2c.android.ui.group;

import android.os.Bundle;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.log.LogHelper;

/**
 * 亲友团详情
 */

public class GroupFamilyDetailActivity extends BaseGroupActivity {

    private boolean isLogin = false;
    private int commonId = 0;

    @Override
    protected void onCreate( final Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        isLogin = ShopHelper.isLogin();
        // getIntExtra returns 0 when the extra is absent, which is the value initData tests for.
        commonId = getIntent().getIntExtra("commonId",0);
        initData(commonId);

    }

    public void initData(int commonId) {
        if(commonId == 0) {
            finish();
        }
        // The id goes in as a query parameter, so commonId 42 loads friend_group.html?commonId=42,
        // and LogHelper.d logs the full URL.
        String url = "https://api.shop.example/wap/tmpl/friend_group.html" + "?commonId=" + commonId;
        LogHelper.d("GroupFamilyDetail url:" + url);
        loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isLogin keeps its value from onCreate, so the page reloads on every resume once logged in
        if(!isLogin && ShopHelper.isLogin()) {
            initData(commonId);
        }
    }
}
