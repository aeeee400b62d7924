/*
 * Shows the cross-border purchase notice layout under a common header that carries the notice
 * title.
 */
package net.selrozo.b2b2c.android.ui.buy;

import android.os.Bundle;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;

public class OverseasNoticeActivity extends BaseActivity {
    @Override
    protected void setView() {
        setContentView(R.layout.activity_overseas_notice);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader( "跨境商品购买须知");
    }

}
