/*
 * Opens a store's certificate page in the web view, choosing the business or food page from the
 * intent's "type" extra and adding the store id from the "storeId" extra.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class StoreCertificatesActivity extends BaseTencentX5Activity {


    public static final String FOOD = "food";
    public static final String BUSINESS = "business";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int storeId = getIntent().getIntExtra("storeId", 0);
        if (storeId == 0) {
            finish();
        }
        String url;
        // Any type other than exactly "business", including a missing extra, loads the food
        // certificate page.
        url = BUSINESS.equals(getIntent().getStringExtra("type"))
                ? "https://api.shop.example/wap/tmpl/store/store_certificates.html?type=" + BUSINESS
                : "https://api.shop.example/wap/tmpl/store/store_certificates.html?type=" + FOOD;
        loadUrl(url+"&storeId="+storeId);
    }
}
