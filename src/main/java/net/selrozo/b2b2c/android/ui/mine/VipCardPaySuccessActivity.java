/*
 * Shows the membership-card opening result under a common header titled "会员卡开通". rechargeClick,
 * which the generated binder wires to two views, finishes the activity.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Context;
import android.os.Bundle;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;

public class VipCardPaySuccessActivity extends BaseActivity {
    Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("会员卡开通");
        mContext = this;
    }

    @Override
    protected void setView() {
        setContentView(R.layout.vip_card_pay_success_activity);
    }


    public void rechargeClick() {
        finish();
    }

}
