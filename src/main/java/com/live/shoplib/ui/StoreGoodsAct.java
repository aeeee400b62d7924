/*
 * Shows one request's worth of rows for a store in a text list, built as a small template. path()
 * picks the endpoint and row() turns each item into text, and subclasses override just these two.
 * Items are parsed as maps of strings, so whatever keys an endpoint returns can be read by name.
 */
package com.live.shoplib.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnToastUtils;
import com.loopj.android.http.RequestParams;

import java.util.List;
import java.util.Map;

/** The goods of the seller's store; its subclasses list the store's groups and specs (extra "store_id"). */
public class StoreGoodsAct extends BaseActivity {
    private ArrayAdapter<String> mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.hn_store_orders;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle(R.string.goods_management);
        ListView list = (ListView) findViewById(R.id.hn_store_orders);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        TextView empty = (TextView) findViewById(R.id.hn_store_orders_empty);
        empty.setText("暂无数据");
        // Set as the list's empty view, so the text shows whenever the adapter holds no rows,
        // including before the first answer.
        list.setEmptyView(empty);
    }

    protected String path() {
        return "/shop/store/goodsList";
    }

    protected String row(Map<String, String> item) {
        // Example: goods_name Tea and goods_price 9.90 give Tea  ¥9.90; a key missing from the
        // item shows as the text null.
        return item.get("goods_name") + "  ¥" + item.get("goods_price");
    }

    @Override
    public void getInitData() {
        RequestParams params = new RequestParams();
        params.put("store_id", getIntent().getStringExtra("store_id"));
        // Asks for 100 rows in a single page; no further pages are requested.
        params.put("pagesize", "100");
        HnHttpUtils.postRequest(path(), params, TAG, new HnResponseHandler<ItemsModel>(ItemsModel.class) {
            @Override
            public void hnSuccess(String response) {
                mAdapter.clear();
                if (model.d != null && model.d.items != null) for (Map<String, String> item : model.d.items) mAdapter.add(row(item));
            }

            @Override
            public void hnErr(int errCode, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }

    public static class ItemsModel extends BaseResponseModel {
        DBean d;

        static class DBean {
            List<Map<String, String>> items;
        }
    }
}
