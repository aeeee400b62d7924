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
 * exchanges ("exchange"); a row opens the refund or return detail by its refundId, or the exchange
 * detail (OrderExchangeAdapter).
 */
public class OrderRefundAndReturnListActivity extends BaseActivity {
    private final List<Integer> ids = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private boolean isReturn;
    private OrderExchangeAdapter exchangeAdapter;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_refund_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String flag = getIntent().getStringExtra("flag");
        isReturn = "return".equals(flag);
        setCommonHeader(isReturn ? "退货列表" : "exchange".equals(flag) ? "换货列表" : "退款列表");
        ListView list = findViewById(R.id.refund_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setEmptyView(findViewById(R.id.refund_list_empty));
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this,
                isReturn ? OrderReturnDetailsActivity.class : OrderRefundDetailsActivity.class).putExtra("refundId", ids.get(position))));
        if ("exchange".equals(flag)) {
            list.setVisibility(View.GONE);
            RecyclerView rv = findViewById(R.id.exchange_list);
            rv.setVisibility(View.VISIBLE);
            rv.setLayoutManager(new LinearLayoutManager(this));
            exchangeAdapter = new OrderExchangeAdapter(this);
            rv.setAdapter(exchangeAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        if (exchangeAdapter != null) {
            OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/exchange/list", new BeanCallback<String>() {
                @Override
                public void response(String data) {
                    exchangeAdapter.setDatas(JsonUtil.toBean(data, "exchangeItemVoList", new TypeToken<ArrayList<ExchangeItemVo>>() {
                    }.getType()));
                }
            }, params);
            return;
        }
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/" + (isReturn ? "return" : "refund") + "/list", new BeanCallback<String>() {
            @Override
            public void response(String data) {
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
