package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.custom.TToast;

import java.util.HashMap;

/** Cancels the member's distributorship (extras "balance", "distributorId"); the remaining balance is shown first. */
public class DistributorCancelActivity extends BaseActivity {

    @Override
    protected void setView() {
        setContentView(R.layout.activity_partner_plain);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("取消合伙人");
        ((TextView) findViewById(R.id.tv_content)).setText("当前余额：" + rmb + getIntent().getDoubleExtra("balance", 0.0) + "\n取消后将不再获得推广佣金");
        TextView confirm = findViewById(R.id.btn_confirm);
        confirm.setText("确认取消");
        confirm.setVisibility(View.VISIBLE);
        confirm.setOnClickListener(v -> cancel());
    }

    private void cancel() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("distributorId", String.valueOf(getIntent().getIntExtra("distributorId", 0)));
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/distributor/cancel", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                application.setIsDistributor(0);
                TToast.showShort(DistributorCancelActivity.this, "已取消");
                finish();
            }
        }, map);
    }
}
