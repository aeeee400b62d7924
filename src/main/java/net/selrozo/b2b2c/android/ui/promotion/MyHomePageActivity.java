/*
 * Loads the distribution home page in the web view, putting the current member's id in the query
 * string. Back first walks the web view's history and falls through to the default handling only
 * when there is nothing to go back to. navigateToShareHome, marked for JavaScript access, opens
 * MyHomePageShareActivity for a given id.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class MyHomePageActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadUrl("https://api.mall.example/wap/tmpl/member/distribution/distributionHome.html?memberId="
                + application.getMemberID());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the page has history; otherwise the superclass handles it as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && getWvContent().canGoBack()) {
            getWvContent().goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @JavascriptInterface
    public void navigateToShareHome(String id){
        Intent intent = new Intent(context,MyHomePageShareActivity.class);
        // String concatenation turns a null id into the text "null" rather than a null extra.
        intent.putExtra("memberId",""+id);
        startActivity(intent);
    }
}
