/*
 * Loads the evaluation page for one store order: chainOrdersId comes from the intent and is
 * appended to the page URL, and a missing extra becomes 0.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.os.Bundle;

/**
 * 评价
 */
public class ShopEvaluateActivity extends BaseShopActivity {

    int chainOrdersId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        chainOrdersId = getIntent().getIntExtra("chainOrdersId", 0);

        loadUrl("https://api.shop.example/wap/tmpl/member/chain_evaluate.html?chainOrdersId=" + chainOrdersId);
    }
}
