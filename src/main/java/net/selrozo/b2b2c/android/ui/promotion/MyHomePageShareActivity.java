/*
 * Loads the share page for the member id passed in the "memberId" extra, which
 * MyHomePageActivity.navigateToShareHome sets. Back goes back in web history before leaving the
 * activity.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;
import android.view.KeyEvent;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class MyHomePageShareActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra is concatenated as the text "null", giving memberId=null in the URL.
        loadUrl("https://api.mall.example/wap/tmpl/member/distribution/shareurl.html?memberId="
                + getIntent().getStringExtra("memberId"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the web view can go back.
        if (keyCode == KeyEvent.KEYCODE_BACK && getWvContent().canGoBack()) {
            getWvContent().goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
