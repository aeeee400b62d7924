/*
 * Shows a partner's income. On creation it requests the income data and parses three sections from
 * the reply: the overall record, today's report and the month's report. Only if all three parse
 * does it write them into twenty text views, with a ￥ sign on amounts. The binder fills the view
 * fields and routes clicks on back, withdraw, daily and monthly to onClick, which closes the
 * screen or opens the matching one.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.IncomeBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

/**
 * 收入总览页
 */

public class IncomeActivity extends BaseActivity {

    public static final String TAG = "IncomeActivity";

    /**
     * Filled by the binder before use and cleared to null on unbind. The first four show the
     * overall record, the next eight today's report, and the next eight the month's report.
     */
    TextView mTvTotalIncome;
    TextView mTvTodayIncome;
    TextView mTvAlreadyPresentedAmount;
    TextView mTvUnsettledAmount;
    TextView mTvTtodayIncome;
    TextView mTvTodaydirectPushIncome;
    TextView mTvTodayfirstLevelIncome;
    TextView mTvTodaysecondLevelIncome;
    TextView mTvTodayteamIncome;
    TextView mTvTodayfirstLevelFan;
    TextView mTvTodaysecondLevelFan;
    TextView mTvTodayteamFan;
    TextView mTvMonthIncome;
    TextView mTvMonthdirectPushIncome;
    TextView mTvMonthfirstLevelIncome;
    TextView mTvMonthsecondLevelIncome;
    TextView mTvMonthteamIncome;
    TextView mTvMonthfirstLevelFan;
    TextView mTvMonthsecondLevelFan;
    TextView mTvMonthteamFan;
    RelativeLayout mRlDaily;
    RelativeLayout mRlMonthly;

    /**
     * Parsed sections of the last reply; setData reads all three, so it runs only when none is
     * null.
     */
    private IncomeBean.IncomeRecord mIncomeRecord;

    private IncomeBean.TodayReport mTodayReport;

    private IncomeBean.MonthReport mMonthReport;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_income);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getPartnerIncome();
    }

    /**
     * Sends the request and handles the reply in a callback. Parsing errors are printed and
     * swallowed, and nothing is shown unless all three sections parsed.
     */
    private void getPartnerIncome() {
        HttpUtils.getInstance().getPartnerIncome(s -> {
            try {
                mIncomeRecord = JsonUtil.toBean(s, "incomeRecord", IncomeBean.IncomeRecord.class);
                mTodayReport = JsonUtil.toBean(s, "todayReport", IncomeBean.TodayReport.class);
                mMonthReport = JsonUtil.toBean(s, "monthReport", IncomeBean.MonthReport.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // On a first load, a failed parse leaves a field null, so the views keep their layout
            // defaults.
            if (null != mIncomeRecord && mTodayReport != null && mMonthReport != null) setData();
        });
    }

    private void setData() {
        // Amounts get a leading ￥; for example, a value that prints as 12.5 shows as ￥12.5.
        mTvTotalIncome.setText("￥" + mIncomeRecord.getTotalIncome());
        mTvTodayIncome.setText("￥" + mIncomeRecord.getTodayIncome());
        mTvAlreadyPresentedAmount.setText("￥" + mIncomeRecord.getAlreadyPresentedAmount());
        mTvUnsettledAmount.setText("￥" + mIncomeRecord.getUnsettledAmount());

        mTvTtodayIncome.setText("￥" + mTodayReport.getTodayIncome());
        // The direct push view shows the report's first order income.
        mTvTodaydirectPushIncome.setText("￥" + mTodayReport.getFirstOrderIncome());
        mTvTodayfirstLevelIncome.setText("￥" + mTodayReport.getFirstLevelIncome());
        mTvTodaysecondLevelIncome.setText("￥" + mTodayReport.getSecondLevelIncome());
        mTvTodayteamIncome.setText("￥" + mTodayReport.getTeamIncome());
        // Fan counts get no currency sign; concatenating with an empty string turns the value into
        // text for setText.
        mTvTodayfirstLevelFan.setText("" + mTodayReport.getFirstLevelFan());
        mTvTodaysecondLevelFan.setText("" + mTodayReport.getSecondLevelFan());
        mTvTodayteamFan.setText("" + mTodayReport.getTeamFan());

        mTvMonthIncome.setText("￥" + mMonthReport.getMonthIncome());
        mTvMonthdirectPushIncome.setText("￥" + mMonthReport.getFirstOrderIncome());
        mTvMonthfirstLevelIncome.setText("￥" + mMonthReport.getFirstLevelIncome());
        mTvMonthsecondLevelIncome.setText("￥" + mMonthReport.getSecondLevelIncome());
        mTvMonthteamIncome.setText("￥" + mMonthReport.getTeamIncome());
        mTvMonthfirstLevelFan.setText("" + mMonthReport.getFirstLevelFan());
        mTvMonthsecondLevelFan.setText("" + mMonthReport.getSecondLevelFan());
        mTvMonthteamFan.setText("" + mMonthReport.getTeamFan());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Must stay visible to the binder in this package, which calls it for all four clickable ids.
     * Back closes this screen; the others open the withdraw record, daily or monthly screen on top
     * of it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.repo_back:
                finish();
                break;

            case R.id.tv_withdraw:
                startActivity(new Intent(IncomeActivity.this, WithdrawRecordActivity.class));
                break;

            case R.id.rl_daily:
                startActivity(new Intent(IncomeActivity.this, DailyActivity.class));
                break;

            case R.id.rl_monthly:
                startActivity(new Intent(IncomeActivity.this, MonthlyActivity.class));
                break;
        }
    }
}
