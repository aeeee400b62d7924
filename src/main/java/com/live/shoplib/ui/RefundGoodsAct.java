package com.live.shoplib.ui;

import com.loopj.android.http.RequestParams;

/** The store's orders with a refund (extra "store_id": the seller's store). */
public class RefundGoodsAct extends ShopOrderAct {
    @Override
    public void getInitData() {
        setTitle("退款/售后");
        RequestParams params = new RequestParams();
        params.put("refund", "1");
        params.put("store_id", getIntent().getStringExtra("store_id"));
        load(params);
    }
}
