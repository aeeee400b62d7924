package net.selrozo.b2b2c.android.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.daltano.android.b2b2c.R;
import com.google.gson.reflect.TypeToken;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.RefundItemVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The member's after-sales records: refunds (extra "flag" "refund") or returns ("return"); a row
 * opens the refund or return detail by its refundId.
 */
public class OrderRefundAndReturnListActivity extends BaseActivity {
    private final List<Integer> ids = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private boolean isReturn;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_refund_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReturn = "return".equals(getIntent().getStringExtra("flag"));
        setCommonHeader(isReturn ? "退货列表" : "退款列表");
        ListView list = findViewById(R.id.refund_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setEmptyView(findViewById(R.id.refund_list_empty));
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this,
                isReturn ? OrderReturnDetailsActivity.class : OrderRefundDetailsActivity.class).putExtra("refundId", ids.get(position))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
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
