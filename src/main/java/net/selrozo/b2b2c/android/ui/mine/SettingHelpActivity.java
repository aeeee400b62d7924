package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/**
 * 帮助与客服
 */

public class SettingHelpActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadUrl("https://api.mall.example/wap/tmpl/member/member_help.html");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first. Only when there is no history left does the
        // key close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && getWvContent().canGoBack()){
            getWvContent().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Callable from page JavaScript, on the web view's bridge thread, so the web view is reached on
     * the UI thread. It goes back one page like the back key but never closes the screen.
     */
    @JavascriptInterface
    public void navigateToBackCenter() {
        runOnUiThread(() -> getWvContent().goBack());
    }
}
