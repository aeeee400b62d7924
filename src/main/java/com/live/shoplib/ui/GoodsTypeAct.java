/*
 * Reuses the store goods list, swapping in the spec endpoint and a row text of name and values;
 * for name Color and values red,blue a row reads Color：red,blue.
 */
package com.live.shoplib.ui;

import android.os.Bundle;

import java.util.Map;

/** The specs the store's goods use, with their values. */
public class GoodsTypeAct extends StoreGoodsAct {
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        super.onCreateNew(savedInstanceState);
        setTitle("规格管理");
    }

    @Override
    protected String path() {
        return "/shop/goods/type";
    }

    @Override
    protected String row(Map<String, String> item) {
        return item.get("name") + "：" + item.get("values");
    }
}
