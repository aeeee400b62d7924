/*
 * Shows a web page under a title. luncher and the protected start helper put "title", "url" and
 * "type" in the intent, so subclasses such as HnBeAnchorActivity reuse the same page by passing
 * their own class. onCreateNew sets up the WebView, then getInitData loads the url.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hn.library.base.BaseActivity;

import net.selrozo.b2b2c.android.util.OkHttpUtil;

/** Web page of the live part with a title: luncher(activity, title, url, type). */
public class HnWebActivity extends BaseActivity {
    protected WebView mWebView;

    public static void luncher(Activity activity, String title, String url, String type) {
        start(activity, HnWebActivity.class, title, url, type);
    }

    /**
     * Subclasses call this with their own class, so the extras stay the same as luncher's.
     */
    protected static void start(Activity activity, Class<?> cls, String title, String url, String type) {
        activity.startActivity(new Intent(activity, cls).putExtra("title", title).putExtra("url", url)
                .putExtra("type", type));
    }

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.hn_web;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle(getIntent().getStringExtra("title"));
        mWebView = (WebView) findViewById(com.daltano.android.b2b2c.R.id.hn_web);
        // JavaScript is turned on for every page loaded here.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView rather than handing off to an
        // outside browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void getInitData() {
        String url = getIntent().getStringExtra("url");
        // A missing url leaves the page blank; otherwise the url is passed through
        // OkHttpUtil.devUrl before loading.
        if (url != null) mWebView.loadUrl(OkHttpUtil.devUrl(url));
    }
}
