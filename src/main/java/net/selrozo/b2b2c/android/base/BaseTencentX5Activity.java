package net.selrozo.b2b2c.android.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.daltano.android.b2b2c.R;
import com.tencent.smtt.sdk.WebView;

import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.util.Collections;

/**
 * Base of the Java part's web pages: a WebView (wvContent) with JavaScript on, pages opened inside it,
 * Back going back through the page history, and the page's calls to the app (navigateTo...) on the
 * "android" JavaScript object. Subclasses may set their own layout (setView) with a WebView @id/wvContent.
 */
public class BaseTencentX5Activity extends BaseActivity {
    protected WebView wvContent;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebSettings settings = wvContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        wvContent.setWebViewClient(new WebViewClient());
        wvContent.addJavascriptInterface(this, "android");
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_tencent_x5);
    }

    public WebView getWvContent() {
        return wvContent;
    }

    /**
     * Opens the page (its host goes through the street.devBaseUrl setting like every request); the member's pages of
     * the shop's site know the member by the sign-in token sent with it.
     */
    public void loadUrl(String url) {
        wvContent.loadUrl(OkHttpUtil.devUrl(url), Collections.singletonMap("Authori-zation", application.getToken()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && wvContent != null && wvContent.canGoBack()) {
            wvContent.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (wvContent != null) wvContent.destroy();
        super.onDestroy();
    }

    /** The page's back button: closes the screen. */
    @JavascriptInterface
    public void navigateToBack() {
        finish();
    }

    @JavascriptInterface
    public void navigateToShowOrdersDetail(int id) {
    }

    @JavascriptInterface
    public void navigateToGroupList() {
    }

    @JavascriptInterface
    public void navigateToTrysList() {
    }

    @JavascriptInterface
    public void navigateToPointsCenter() {
    }
}
