package net.selrozo.b2b2c.android.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.daltano.android.b2b2c.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The member's orders in one state (extra STATE: "" all, "new" to pay, "pay" to ship, "send" to
 * receive, "noeval" to evaluate); a row opens the order's detail.
 */
public class OrderListActivity extends BaseActivity {
    public static final String STATE = "state";

    private final List<Integer> ids = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("我的订单");
        ListView list = findViewById(R.id.order_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setEmptyView(findViewById(R.id.order_list_empty));
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, OrderDetailsActivity.class).putExtra(OrderDetailsActivity.ORDERSID, ids.get(position))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        String state = getIntent().getStringExtra(STATE);
        params.put("ordersState", state == null ? "" : state);
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/orders/list", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                String rows = JsonUtil.toString(data, "ordersVoList");
                JsonElement list = JsonParser.parseString(rows == null ? "[]" : rows);
                adapter.clear();
                ids.clear();
                for (JsonElement e : list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    ids.add(o.get("ordersId").getAsInt());
                    adapter.add(o.get("ordersSn").getAsString() + "  " + o.get("ordersStateName").getAsString() + "  " + rmb + o.get("ordersAmount").getAsString());
                }
            }
        }, params);
    }
}
