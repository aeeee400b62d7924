/*
 * Opens the store search result page in a web view, with the extra "keyword" as the page's query
 * parameter.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.net.Uri;
import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Store search results (web page); extra "keyword". */
public class SearchStoresShowActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uri.encode escapes spaces, ampersands and non-ASCII text so that the keyword stays one
        // query value.
        loadUrl("https://api.shop.example/wap/tmpl/store_list.html" + "?" + "keyword=" + Uri.encode(String.valueOf(getIntent().getStringExtra("keyword"))));
    }
}
