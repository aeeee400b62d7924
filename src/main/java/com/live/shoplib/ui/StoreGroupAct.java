package com.live.shoplib.ui;

import android.os.Bundle;

import java.util.Map;

/** The groups of the store's goods, with how many goods each holds. */
public class StoreGroupAct extends StoreGoodsAct {
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        super.onCreateNew(savedInstanceState);
        setTitle("分组管理");
    }

    @Override
    protected String path() {
        return "/shop/store/group";
    }

    @Override
    protected String row(Map<String, String> item) {
        return item.get("name") + "（" + item.get("goods_total") + "）";
    }
}
