/*
 * Opens the favorites web page in the shared web-view activity. It shows the store route when the
 * flag extra equals store, and the goods route for any other value, including a missing extra.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/**
 * 收藏
 */
public class MemberFavoritesActivity extends BaseTencentX5Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mUrl = getIntent().getStringExtra("flag");
        if("store".equals(mUrl)){
            loadUrl("https://api.shop.example/wap/tmpl/member/favorites.html" + "#/" + "store");
        }else{
            loadUrl("https://api.shop.example/wap/tmpl/member/favorites.html" + "#/" + "goods");
        }
    }

}
