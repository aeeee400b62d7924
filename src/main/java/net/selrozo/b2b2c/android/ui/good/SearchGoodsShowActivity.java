package net.selrozo.b2b2c.android.ui.good;

import android.net.Uri;
import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Goods search results (web page); extras "keyword", "cat", "chainId". */
public class SearchGoodsShowActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/product_list.html" + "?" + "keyword=" + Uri.encode(String.valueOf(getIntent().getStringExtra("keyword"))) + "&" + "cat=" + Uri.encode(String.valueOf(getIntent().getStringExtra("cat"))) + "&" + "chainId=" + Uri.encode(String.valueOf(getIntent().getStringExtra("chainId"))));
    }
}
