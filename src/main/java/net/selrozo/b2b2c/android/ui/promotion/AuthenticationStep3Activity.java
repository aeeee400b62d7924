package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;

/** Last step of the distributor authentication: the application is being reviewed ("userFlag": opened for the member's own application). */
public class AuthenticationStep3Activity extends BaseActivity {

    @Override
    protected void setView() {
        setContentView(R.layout.activity_partner_plain);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("合伙申请");
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getBooleanExtra("userFlag", false)
                ? "您的申请已提交，正在审核中" : "申请已提交，正在审核中");
    }
}
