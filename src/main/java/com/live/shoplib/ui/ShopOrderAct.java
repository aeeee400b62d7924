/*
 * Lists a seller's orders as single text lines in a plain ArrayAdapter. getInitData turns the
 * index extra into the state filter and hands it to load, which subclasses also call with their
 * own parameters. Each answer replaces the list contents. The same TABS array names each order's
 * own state in its row.
 */
package com.live.shoplib.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.daltano.android.b2b2c.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnToastUtils;
import com.loopj.android.http.RequestParams;

import java.util.List;

/** The seller's store orders on the tab "index" (0 all, 1 unpaid, 2 to ship, 3 to receive, 4 received). */
public class ShopOrderAct extends BaseActivity {
    /**
     * Indexed by the numeric state string, so the entries must stay in the order of the state
     * codes 0 to 4.
     */
    private static final String[] TABS = {"全部", "待付款", "待发货", "待收货", "已收货"};
    protected ArrayAdapter<String> mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.hn_store_orders;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle("订单管理");
        ListView list = (ListView) findViewById(R.id.hn_store_orders);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        list.setEmptyView(findViewById(R.id.hn_store_orders_empty));
    }

    @Override
    public void getInitData() {
        RequestParams params = new RequestParams();
        // A missing index extra falls back to 0, the all-orders tab.
        params.put("state", String.valueOf(getIntent().getIntExtra("index", 0)));
        load(params);
    }

    protected void load(RequestParams params) {
        HnHttpUtils.postRequest("/shop/storeorder/orderList", params, TAG, new HnResponseHandler<OrdersModel>(OrdersModel.class) {
            @Override
            public void hnSuccess(String response) {
                // Cleared first so that a reload replaces the rows rather than appending to them.
                mAdapter.clear();
                // Row example: order_sn A1, state "2", buyer B and amount 30 give A1  待发货  B  ¥30.
                if (model.d != null && model.d.items != null) for (OrdersModel.Order o : model.d.items)
                    mAdapter.add(o.order_sn + "  " + TABS[Integer.parseInt(o.state)] + "  " + o.buyer + "  ¥" + o.amount);
            }

            @Override
            public void hnErr(int errCode, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }

    public static class OrdersModel extends BaseResponseModel {
        DBean d;

        static class DBean {
            List<Order> items;
        }

        static class Order {
            String order_sn, state, buyer, amount;
        }
    }
}
