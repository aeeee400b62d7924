/*
 * Shows a titled screen with back navigation and a tab view holding four pages: order lists for
 * statuses 0, 1 and 2, then an account balance page. A subtitle opens a withdraw record screen.
 * The balance page and the subtitle click both read the int extra "withdraw_type" from the
 * launching intent.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import android.view.View;

import com.hn.library.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.view.CommTabView;

/**
 * @des 佣金 订单
 */
public class HnPromotionOrderAct extends BaseActivity {
    /**
     * Filled by HnPromotionOrderAct$$ViewBinder.bind. onCreateNew uses it without a null check, so
     * binding must run first.
     */
    CommTabView mCommTab;

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.act_com_tab;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle(R.string.promotion_order);
        setShowBack(true);
        mCommTab.mTab.setIndicatorWidth(20);
        mCommTab.initColor(R.color.comm_text_color_black, R.color.comm_text_color_black, R.color.main_color);
        // The titles from the promotion string array are matched in order to the four fragments
        // that follow.
        mCommTab.init(getResources().getStringArray(R.array.promotion), 0,
                HnPromotionOrderFrag.getInstance(0), HnPromotionOrderFrag.getInstance(1),HnPromotionOrderFrag.getInstance(2), HnAccountBalanceFrag.getInstance(getIntent().getExtras().getInt("withdraw_type")));

        setShowSubTitle(true);
        mSubtitle.setText(R.string.withdraw_record);
        mSubtitle.setTextColor(getResources().getColor(R.color.main_color));
        mSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HnUserBillRechargeAndWithdrawActivity.luncher(HnPromotionOrderAct.this, 2,
                        getIntent().getExtras().getInt("withdraw_type"));
            }
        });
    }

}
