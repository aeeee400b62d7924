/*
 * Shows the monthly income report for one month at a time, starting with the previous month, and
 * lets the user step back and forward or pick a month in a year/month picker. The picker is
 * limited to the range from January 2018 to the previous month. The month shown in mTvNow,
 * formatted as "yyyy年MM月", is the shared state: the before and next handlers parse it to find the
 * current month, change it by one, write it back and request that month's report. defaultDate
 * holds the latest allowed month, and the next arrow is hidden once that month is reached. A tip
 * bar stays visible until it is closed, and a flag in the "sysini" preferences keeps it closed on
 * later visits.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.daltano.android.b2b2c.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.IncomeBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

public class MonthlyActivity extends BaseActivity {

    public static final String TAG = "MonthlyActivity";

    /**
     * Assigned by MonthlyActivity$$ViewBinder and set to null by its unbind.
     */
    RelativeLayout mRlTip;
    TextView mTvNow;
    TextView mTvNext;

    TextView mTvTotalIncome;
    TextView mTvDirectPushIncome;
    TextView mTvFirstLevelIncome;
    TextView mTvSecondLevelIncome;
    TextView mTvTeamIncome;

    TextView mTvFirstLevelFan;
    TextView mTvSecondLevelFan;
    TextView mTvTeamFan;

    private SharedPreferences mSharedPreferences;
    /**
     * 0 means the tip has not been closed yet; iv_close writes 1.
     */
    private int isShowMonthTip;
    private TimePickerView mTimePickerView;
    /**
     * The latest selectable month as "yyyy-MM-dd", always the 1st of the previous month; it is set
     * in init.
     */
    private String defaultDate = "";

    /**
     * 当前收益
     */
    private IncomeBean.TodayReport mTodayReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads mTvNow and mRlTip, so the views must already be bound when super.onCreate
        // returns.
        init();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_monthly);
    }

    private void init() {

        mSharedPreferences = getSharedPreferences("sysini", MODE_PRIVATE);
        isShowMonthTip = mSharedPreferences.getInt("isShowMonthTip", 0);

        /**
         * 收益范围
         */
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months start at 0, so 0 is January; this is the lower bound of the picker.
        startCalendar.set(2018, 0, 1);

        Calendar endCalendar = Calendar.getInstance();
        // Going back one month and then setting the day to 1 gives the 1st of last month; for
        // example, March 31 becomes the last day of February, and then February 1.
        endCalendar.add(Calendar.MONTH, -1);
        endCalendar.set(Calendar.DAY_OF_MONTH, 1);
        Date endDate = endCalendar.getTime();

        // The boolean array shows only the year and month wheels, and the picker opens on the
        // latest allowed month.
        mTimePickerView = new TimePickerBuilder(this, onTimeSelectListener)
                .setSubmitColor(Color.parseColor("#FA5D56"))
                .setCancelColor(Color.parseColor("#999999"))
                .setRangDate(startCalendar, endCalendar)
                .setDate(endCalendar)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();

        // The previous month's report is requested as soon as the screen opens, without waiting
        // for a selection.
        getIncomeReport(new SimpleDateFormat("yyyy-MM-dd").format(endDate));
        mTvNow.setText(new SimpleDateFormat("yyyy年MM月").format(endDate));

        /**
         * 上个月
         */
        defaultDate = new SimpleDateFormat("yyyy-MM-dd").format(endDate);

        // The tip is shown only while the stored flag is still 0.
        mRlTip.setVisibility(isShowMonthTip == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Called when a month is confirmed in the picker; it updates the label and reloads the report
     * the same way the arrows do.
     */
    private OnTimeSelectListener onTimeSelectListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {

            /**
             * 下个月
             */
            if (defaultDate.equals(new SimpleDateFormat("yyyy-MM-dd").format(date))) {
                // The latest allowed month has no later month, so the next arrow is hidden.
                mTvNext.setVisibility(View.GONE);
            }

            mTvNow.setText(new SimpleDateFormat("yyyy年MM月").format(date));
            getIncomeReport(new SimpleDateFormat("yyyy-MM-dd").format(date));
        }
    };

    /**
     * 获取月度收益
     *
     * @param date
     */
    public void getIncomeReport(String date) {
        HttpUtils.getInstance().getIncomeReport("2", date, new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    // Reads the "report" object from the response. A parse failure is only logged
                    // and leaves mTodayReport unchanged.
                    mTodayReport = JsonUtil.toBean(t, "report", IncomeBean.TodayReport.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With no report, the views keep whatever text they showed before.
                if (mTodayReport == null) {
                    return;
                }

                setData();
            }
        });
    }

    private void setData() {
        // Money values get a ￥ prefix; the counts below are appended to "" so they become strings.
        mTvTotalIncome.setText("￥" + mTodayReport.getTotalIncome());
        mTvDirectPushIncome.setText("￥" + mTodayReport.getFirstOrderIncome());
        mTvFirstLevelIncome.setText("￥" + mTodayReport.getFirstLevelIncome());
        mTvSecondLevelIncome.setText("￥" + mTodayReport.getSecondLevelIncome());
        mTvTeamIncome.setText("￥" + mTodayReport.getTeamIncome());

        mTvFirstLevelFan.setText(mTodayReport.getFirstLevelFan() + "");
        mTvSecondLevelFan.setText(mTodayReport.getSecondLevelFan() + "");
        mTvTeamFan.setText(mTodayReport.getTeamFan() + "");
    }

    @Override
    protected void onResume() {
        // Only calls the base class; nothing is refreshed on resume.
        super.onResume();
    }

    /**
     * Handles the five views wired in MonthlyActivity$$ViewBinder, chosen by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.repo_back:
                finish();
                break;
            case R.id.iv_calendar:
                mTimePickerView.show();
                break;
            case R.id.tv_before:
                // After stepping back, a later month always exists, so the next arrow is shown
                // again.
                mTvNext.setVisibility(View.VISIBLE);

                Calendar cal = Calendar.getInstance();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
                Date date = null;
                try {
                    // Parsing "yyyy年MM月" gives the 1st of that month, which the strings compared
                    // below rely on.
                    date = dateFormat.parse(mTvNow.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                cal.setTime(date);

                // Calendar is lenient by default, so month -1 rolls over; January (0) minus one
                // becomes December of the year before.
                cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
                mTvNow.setText(dateFormat.format(cal.getTime()));
                getIncomeReport(new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()));

                break;
            case R.id.tv_next:

                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat dateFormatNext = new SimpleDateFormat("yyyy年MM月");
                Date dateNext = null;
                try {
                    dateNext = dateFormatNext.parse(mTvNow.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                calendar.setTime(dateNext);
                // In the same way, December (11) plus one becomes January of the next year.
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
                mTvNow.setText(dateFormatNext.format(calendar.getTime()));
                // Both dates fall on the 1st, so reaching the latest month makes the formatted
                // string equal defaultDate, and the arrow is hidden.
                if (defaultDate.equals(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()))) {
                    mTvNext.setVisibility(View.GONE);
                }
                getIncomeReport(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));

                break;
            case R.id.iv_close:
                mRlTip.setVisibility(View.GONE);
                // Storing 1 makes init hide the tip on every later start.
                mSharedPreferences.edit().putInt("isShowMonthTip", 1).apply();
                break;
        }
    }
}
