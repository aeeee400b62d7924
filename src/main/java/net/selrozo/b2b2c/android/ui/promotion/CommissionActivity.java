package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.adapter.BalancePagerAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;

/** Commission details: the BalanceChildFragment pages (one per partner level the member has). */
public class CommissionActivity extends BaseActivity {

    @Override
    protected void setView() {
        setContentView(R.layout.activity_commission);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("佣金管理");
        ((ViewPager) findViewById(R.id.vp_commission)).setAdapter(new BalancePagerAdapter(getSupportFragmentManager()));
    }
}
