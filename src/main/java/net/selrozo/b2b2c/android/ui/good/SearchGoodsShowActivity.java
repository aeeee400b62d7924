package net.selrozo.b2b2c.android.ui.good;

import android.net.Uri;
import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Goods search results (web page); extras "keyword", "cat" (a category id, text or number), "chainId". */
public class SearchGoodsShowActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/product_list.html" + "?" + "keyword=" + extra("keyword") + "&" + "cat=" + extra("cat") + "&" + "chainId=" + extra("chainId"));
    }

    /** The extra as page parameter, whichever type the caller put it as; empty when absent. */
    private String extra(String name) {
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get(name);
        return value == null ? "" : Uri.encode(String.valueOf(value));
    }
}
