/*
 * Reads chainId, commonId and goodsId from the launching intent and passes all three as query
 * parameters on the store-detail page URL given to loadUrl.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.os.Bundle;

/**
 * 门店详情
 */
public class ShopDetailActivity extends BaseShopActivity {

    int chainId;
    int commonId;
    int goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra reads as 0 and is still sent, e.g. chainId=0.
        chainId = getIntent().getIntExtra("chainId", 0);
        commonId = getIntent().getIntExtra("commonId", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);

        loadUrl("https://api.shop.example/wap/tmpl/chain/chain_details.html?chainId=" + chainId + "&commonId=" + commonId + "&goodsId=" + goodsId);
    }
}
