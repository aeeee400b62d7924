/*
 * Web-view activity base that exposes navigateToStoreType to page scripts through
 * @JavascriptInterface. The method ignores storeId and type and always calls UIUtils.goMain(0).
 */
package net.selrozo.b2b2c.android.ui.coupon;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.util.UIUtils;

public class BaseCouponActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @JavascriptInterface
    public void navigateToStoreType(int storeId, int type) {
        UIUtils.goMain(0);
    }
}
