/*
 * Shows income and fan counts for one day, starting with the previous day. init sets up a
 * year-month-day picker bounded by a fixed start and yesterday, records yesterday as defaultDate
 * and loads its report. The picker and the before and next controls all funnel into
 * getIncomeReport, whose callback stores the parsed report and fills the text views through
 * setData. The date text in mTvNow doubles as the current-date state: before and next parse it
 * back, shift it by one day and write it again. A SharedPreferences flag decides whether the
 * dismissible tip is shown.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.Context;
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

public class DailyActivity extends BaseActivity {
    public static final String TAG = "DailyActivity";
    /**
     * These fields are package-private so the view binder can assign them, and init and the
     * handlers assume they are already bound.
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

    private TimePickerView mTimePickerView;
    /**
     * Holds yesterday as yyyy-MM-dd and is set once in init. The picker and next handlers compare
     * against it to hide mTvNext when the latest allowed day is shown.
     */
    private String defaultDate = "";
    private SharedPreferences mSharedPreferences;
    /**
     * A value of 0, the default when the key is absent, shows the tip. Closing the tip stores 1
     * under isShowDailyTip in the sysini preferences, so it stays hidden on later launches.
     */
    private int isShowDailyTip;
    /**
     * Holds the report from the last successful parse, and setData reads every value from it.
     */
    private  IncomeBean.TodayReport mTodayReport ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_daily);
    }

    private void init(){
        mSharedPreferences = getSharedPreferences("sysini", Context.MODE_PRIVATE);
        isShowDailyTip = mSharedPreferences.getInt("isShowDailyTip", 0);
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January and the picker cannot go earlier
        // than the first of that month.
        startDate.set(2018, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The range ends at yesterday, so today cannot be picked, and the picker also opens on
        // that day.
        endDate.add(Calendar.DAY_OF_MONTH,-1);
        mTimePickerView = new TimePickerBuilder(this, onTimeSelectListener)
                .setSubmitColor(Color.parseColor("#FA5D56"))
                .setCancelColor(Color.parseColor("#999999"))
                .setRangDate(startDate,endDate)
                .setDate(endDate)
                .setType(new boolean[]{true,true,true, false,false,false})
                .build();

        // The same instant is formatted in two ways: yyyy-MM-dd for the request and the
        // comparisons, and yyyy年MM月dd日 for mTvNow, which onClick later parses back with that exact
        // pattern.
        getIncomeReport(new SimpleDateFormat("yyyy-MM-dd").format(endDate.getTime()));
        mTvNow.setText(new SimpleDateFormat("yyyy年MM月dd日").format(endDate.getTime()));
        defaultDate = new SimpleDateFormat("yyyy-MM-dd").format(endDate.getTime());
        mRlTip.setVisibility(isShowDailyTip == 0 ? View.VISIBLE : View.GONE);
    }

    private OnTimeSelectListener onTimeSelectListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            //跟当前日期对比，若为昨天则隐藏”下一天“按钮
            if (defaultDate.equals(new SimpleDateFormat("yyyy-MM-dd").format(date))) {
                mTvNext.setVisibility(View.GONE);
            } else {
                mTvNext.setVisibility(View.VISIBLE);
            }
            // The label is updated as well as the report, so later before and next clicks, which
            // read the label, step from the picked day.
            mTvNow.setText(new SimpleDateFormat("yyyy年MM月dd日").format(date));
            getIncomeReport(new SimpleDateFormat("yyyy-MM-dd").format(date));

        }
    };
    public void getIncomeReport (String reportDate){

        // Only onSuccess is overridden. The first argument is always the fixed "1", and this class
        // always sends reportDate in yyyy-MM-dd form.
        HttpUtils.getInstance().getIncomeReport("1",reportDate,new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    // JsonUtil.toBean reads the report member of the response into a TodayReport.
                    // A thrown exception is only printed, and mTodayReport keeps whatever it held
                    // before.
                    mTodayReport = JsonUtil.toBean(json, "report", IncomeBean.TodayReport.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // setData runs only while a report object is held, because every getter it calls
                // dereferences mTodayReport.
                if (mTodayReport==null){
                    return;
                }
                setData();

            }
        });
    }

    private void setData(){


        // Money values get a ￥ prefix, while fan counts are turned into text by concatenating them
        // with an empty string.
        mTvTotalIncome.setText("￥" + mTodayReport.getTotalIncome());
        mTvDirectPushIncome.setText("￥" + mTodayReport.getFirstOrderIncome());
        mTvFirstLevelIncome.setText("￥" + mTodayReport.getFirstLevelIncome());
        mTvSecondLevelIncome.setText("￥" + mTodayReport.getSecondLevelIncome());
        mTvTeamIncome.setText("￥" + mTodayReport.getTeamIncome());
        mTvFirstLevelFan.setText("" + mTodayReport.getFirstLevelFan());
        mTvSecondLevelFan.setText("" + mTodayReport.getSecondLevelFan());
        mTvTeamFan.setText("" + mTodayReport.getTeamFan());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.repo_back:
                finish();
                break;
            case R.id.iv_calendar:
               mTimePickerView.show();
                break;
            case com.videolibrary.R.id.iv_close:
                mRlTip.setVisibility(View.GONE);
                // apply writes the flag asynchronously, while the tip view is hidden at once
                // either way.
                mSharedPreferences.edit().putInt("isShowDailyTip",1).apply();
                break;
            case R.id.tv_before:
                // Stepping back always leaves a later day to move to, so next is shown again.
                mTvNext.setVisibility(View.VISIBLE);
                Calendar preMonth  = Calendar.getInstance();
                SimpleDateFormat preFormat  = new SimpleDateFormat("yyyy年MM月dd日");
                Date date = null;
                try {
                    date = preFormat.parse(mTvNow.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                preMonth.setTime(date);
                // Calendar is lenient by default, so subtracting one from day 1 gives day 0, which
                // normalizes to the last day of the previous month.
                preMonth.set(Calendar.DAY_OF_MONTH,preMonth.get(Calendar.DAY_OF_MONTH) - 1);
                mTvNow.setText(preFormat.format(preMonth.getTime()));
                getIncomeReport(new SimpleDateFormat("yyyy-MM-dd").format(preMonth.getTime()));
                break;
            case R.id.tv_next:
                Calendar nextMonth  = Calendar.getInstance();
                SimpleDateFormat nextFormat  = new SimpleDateFormat("yyyy年MM月dd日");
                Date date1 = null;
                try {
                    date1 = nextFormat.parse(mTvNow.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                nextMonth.setTime(date1);
                // Going past the month's end rolls over the same way: day 31 of a 31-day month
                // becomes day 32, which normalizes to day 1 of the following month.
                nextMonth.set(Calendar.DAY_OF_MONTH,nextMonth.get(Calendar.DAY_OF_MONTH) + 1);
                mTvNow.setText(nextFormat.format(nextMonth.getTime()));
                //跟当前日期对比，若为昨天则隐藏”下一天“按钮
                if (defaultDate.equals(new SimpleDateFormat("yyyy-MM-dd").format(nextMonth.getTime()))) {
                    mTvNext.setVisibility(View.GONE);
                }
                getIncomeReport(new SimpleDateFormat("yyyy-MM-dd").format(nextMonth.getTime()));
                break;
            default:
                break;
        }
    }

}
