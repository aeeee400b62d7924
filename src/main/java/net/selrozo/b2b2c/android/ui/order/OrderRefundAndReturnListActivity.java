package net.selrozo.b2b2c.android.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.R;
import com.google.gson.reflect.TypeToken;

import net.selrozo.b2b2c.android.adapter.OrderExchangeAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ExchangeItemVo;
import net.selrozo.b2b2c.android.bean.RefundItemVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The member's after-sales records: refunds (extra "flag" "refund"), returns ("return") or
 * exchanges ("exchange"), switched by the tabs on top; a row opens the refund or return detail by its
 * refundId, or the exchange detail (OrderExchangeAdapter).
 */
public class OrderRefundAndReturnListActivity extends BaseActivity {
    private final List<Integer> ids = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private boolean isReturn, isExchange;
    private OrderExchangeAdapter exchangeAdapter;
    private ListView list;
    private RecyclerView rv;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_refund_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = findViewById(R.id.refund_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setEmptyView(findViewById(R.id.refund_list_empty));
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this,
                isReturn ? OrderReturnDetailsActivity.class : OrderRefundDetailsActivity.class).putExtra("refundId", ids.get(position))));
        rv = findViewById(R.id.exchange_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        exchangeAdapter = new OrderExchangeAdapter(this);
        rv.setAdapter(exchangeAdapter);
        int[] tabs = {R.id.refund_tab_refund, R.id.refund_tab_return, R.id.refund_tab_exchange};
        String[] flags = {"refund", "return", "exchange"};
        for (int i = 0; i < tabs.length; i++) {
            String flag = flags[i];
            findViewById(tabs[i]).setOnClickListener(v -> {
                show(flag);
                load();
            });
        }
        show(getIntent().getStringExtra("flag"));
    }

    /** Shows the records of this kind ("refund", "return" or "exchange"). */
    private void show(String flag) {
        isReturn = "return".equals(flag);
        isExchange = "exchange".equals(flag);
        setCommonHeader(isReturn ? "退货列表" : isExchange ? "换货列表" : "退款列表");
        adapter.clear();
        list.setVisibility(isExchange ? View.GONE : View.VISIBLE);
        rv.setVisibility(isExchange ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        if (isExchange) {
            OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/exchange/list", new BeanCallback<String>() {
                @Override
                public void response(String data) {
                    exchangeAdapter.setDatas(JsonUtil.toBean(data, "exchangeItemVoList", new TypeToken<ArrayList<ExchangeItemVo>>() {
                    }.getType()));
                }
            }, params);
            return;
        }
        boolean returns = isReturn;
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/" + (returns ? "return" : "refund") + "/list", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // The answer for a tab left before it came (the start's load, then a tap) is not this list's.
                if (returns != isReturn || isExchange) return;
                List<RefundItemVo> rows = JsonUtil.toBean(data, "refundItemVoList", new TypeToken<ArrayList<RefundItemVo>>() {
                }.getType());
                adapter.clear();
                ids.clear();
                for (RefundItemVo vo : rows == null ? new ArrayList<RefundItemVo>() : rows) {
                    ids.add(vo.getRefundId());
                    adapter.add(vo.getRefundSn() + "  " + vo.getRefundStateText() + "  " + rmb + ShopHelper.getPriceString(vo.getRefundAmount()));
                }
            }
        }, params);
    }
}
