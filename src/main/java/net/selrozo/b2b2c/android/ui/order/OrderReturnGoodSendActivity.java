package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.widget.EditText;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.util.HashMap;

/**
 * Enter the shipment of goods sent back: the express company and its number, for a return (extra
 * "refundId") or an exchange ("exchangeId"). Closes once saved.
 */
public class OrderReturnGoodSendActivity extends BaseActivity {

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_return_send);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("填写退货物流");
        EditText shipName = findViewById(R.id.return_send_ship_name);
        EditText shipSn = findViewById(R.id.return_send_ship_sn);
        int exchangeId = getIntent().getIntExtra("exchangeId", 0);
        findViewById(R.id.return_send_commit).setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", application.getToken());
            params.put(exchangeId > 0 ? "exchangeId" : "refundId", String.valueOf(exchangeId > 0 ? exchangeId : getIntent().getIntExtra("refundId", 0)));
            params.put("shipName", shipName.getText().toString().trim());
            params.put("shipSn", shipSn.getText().toString().trim());
            String url = "https://api.mall.example/api/member/" + (exchangeId > 0 ? "exchange" : "return") + "/ship/save";
            OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
                @Override
                public void response(String result) {
                    finish();
                }
            }, params);
        });
    }
}
