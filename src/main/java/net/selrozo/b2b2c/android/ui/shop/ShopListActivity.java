/*
 * Builds the store-list page URL from four intent extras (commonId, goodsId, areaId and areaInfo)
 * and loads it once base setup is done.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.os.Bundle;

/**
 * 门店列表
 */
public class ShopListActivity extends BaseShopActivity {

    int commonId;
    int goodsId;
    int areaId;
    String areaInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        commonId = getIntent().getIntExtra("commonId", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        areaId = getIntent().getIntExtra("areaId", 0);
        // Unlike the int extras, which default to 0, a missing areaInfo is null, and string
        // concatenation then puts the text "null" into the URL.
        areaInfo = getIntent().getStringExtra("areaInfo");

        loadUrl("https://api.shop.example/wap/tmpl/chain/product_chain_list.html?commonId=" + commonId + "&goodsId=" + goodsId + "&areaId=" + areaId + "&areaInfo=" + areaInfo);
    }
}
