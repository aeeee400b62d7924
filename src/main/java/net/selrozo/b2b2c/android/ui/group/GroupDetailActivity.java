package net.selrozo.b2b2c.android.ui.group;

import android.os.Bundle;

import net.selrozo.b2b2c.android.common.ShopHelper;

/**
 * Group-buy detail: the group page of the goods ("commonId") and, when given, of one open group
 * ("goId") to join. The page is reloaded after a login made from it.
 */
public class GroupDetailActivity extends BaseGroupActivity {

    private boolean isLogin = false;
    private int commonId = 0;
    private int goId = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLogin = ShopHelper.isLogin();
        commonId = getIntent().getIntExtra("commonId", 0);
        goId = getIntent().getIntExtra("goId", 0);
        initData();
    }

    private void initData() {
        if (commonId == 0) {
            finish();
            return;
        }
        loadUrl("https://api.shop.example/wap/tmpl/group_detail.html?commonId=" + commonId + (goId > 0 ? "&goId=" + goId : ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isLogin && ShopHelper.isLogin()) {
            isLogin = true;
            initData();
        }
    }
}
