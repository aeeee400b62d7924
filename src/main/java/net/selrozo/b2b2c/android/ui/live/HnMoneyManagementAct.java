/*
 * Wallet management page built on a shared tab layout with four tabs, plus a subtitle that opens
 * the withdraw record screen. onCreateNew sets the title and tab colors, then hands the tab titles
 * and fragments to mCommTab.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import android.view.View;

import com.hn.library.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.view.CommTabView;

/**
 * 钱包管理.页面
 */

public class HnMoneyManagementAct extends BaseActivity {
    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.act_com_tab;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle(R.string.money_management);
        setShowBack(true);
        mCommTab.mTab.setIndicatorWidth(20);
        mCommTab.initColor(R.color.comm_text_color_black, R.color.comm_text_color_black, R.color.main_color);
        // The tabs open on index 0. Three HnMoneyManagementFrag instances take indexes 0 to 2 and
        // the fourth tab is HnAccountBalanceFrag. The intent must carry extras, and a missing
        // withdraw_type reads as 0.
        mCommTab.init(getResources()
                        .getStringArray(R.array.promotion),
                0,
                HnMoneyManagementFrag.getInstance(0),
                HnMoneyManagementFrag.getInstance(1),
                HnMoneyManagementFrag.getInstance(2),
                HnAccountBalanceFrag.getInstance(this.getIntent().getExtras().getInt("withdraw_type")));
        setShowSubTitle(true);
        mSubtitle.setText(R.string.withdraw_record);
        mSubtitle.setTextColor(getResources().getColor(R.color.main_color));
        mSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads withdraw_type from the intent again when clicked and passes it, along with
                // 2, to the bill screen.
                HnUserBillRechargeAndWithdrawActivity.luncher(HnMoneyManagementAct.this,
                        2,
                        getIntent().getExtras().getInt("withdraw_type"));
            }
        });
    }

    @Override
    public void getInitData() {

    }

    /**
     * Assigned by HnMoneyManagementAct$$ViewBinder, which must have run before onCreateNew uses
     * it.
     */
    CommTabView mCommTab;
}
