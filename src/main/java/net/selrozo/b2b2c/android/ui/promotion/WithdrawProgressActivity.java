/*
 * Shows the result of a withdrawal request: the date, amount and account come from a sticky
 * WithdrawProgressBean event on the default EventBus, and the finish view closes the screen. The
 * activity registers in onCreate and unregisters in onDestroy. Because the subscription is sticky,
 * an event posted before this screen opened is still delivered when it registers.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.WithdrawProgressBean;
import net.selrozo.b2b2c.android.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WithdrawProgressActivity extends BaseActivity {

    TextView mDateTv;
    TextView mMoneyTv;
    TextView mAccountTv;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_withdraw_progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("奖金提现");
        // Hides the header's back button, leaving the finish view as the on-screen way out.
        btnBack.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdraw_progress_finish:
                finish();
                break;
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(WithdrawProgressBean bean) {
        int dateNum = 0;
        // Team withdrawals use a 5-day estimate and show the account masked through
        // accountEncryption with "bank". Other withdrawals use 3 days and show the account as
        // given.
        if (bean.isTeam) {
            dateNum = 5;
            mAccountTv.setText(StringUtils.accountEncryption("bank", bean.account));
        } else {
            dateNum = 3;
            mAccountTv.setText(bean.account);
        }
        mMoneyTv.setText(bean.money);
        //预计什么时候到账时间
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        Date date = new Date();
        // Adds dateNum days in milliseconds to the current time. The product is int arithmetic,
        // which stays in range here: 5 days is 432,000,000 ms. For example, at 03-01 10:00 a team
        // bean gives the label 预计03-06 10:00到账.
        long l = date.getTime() + dateNum * 24 * 60 * 60 * 1000;
        String s = sdf.format(new Date(l));
        mDateTv.setText("预计" + s + "到账");
    }
}
