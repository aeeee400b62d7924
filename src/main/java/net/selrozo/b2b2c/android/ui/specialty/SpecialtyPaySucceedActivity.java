/*
 * Shows a payment-success screen. It lays out the title bar below the status bar, prints the
 * amount passed in the money extra, and closes when the user taps back or complete.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;

/**
 * 专题支付结果
 */
public class SpecialtyPaySucceedActivity extends BaseActivity {

    ImageView mBtnBack;
    TextView mTvTitle;
    TextView mTvComplete;
    RelativeLayout mSpecialtyMineTitleBg;
    TextView mTvMoney;
    TextView mTvPayType;

    @Override
    protected void setView() {
        // The binder maps this layout's views onto the fields above.
        setContentView(R.layout.activity_specialty_pay_succeed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置view以title为准
        ImmersionBar.with(this)
                .titleBarMarginTop(mSpecialtyMineTitleBg)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The amount is shown with a yuan sign prefix only when the extra is present and
        // non-empty; otherwise the layout's own text stays.
        String money= getIntent().getStringExtra("money");
        if (!TextUtils.isEmpty(money)){
            mTvMoney.setText("¥" + money);
        }

    }

    /**
     * The back button and the complete text both just finish the activity; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.tv_complete:
                finish();
                break;
        }
    }
}
