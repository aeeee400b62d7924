/*
 * Shows a countdown as day, hour, minute and second text fields inflated from a layout, with a
 * background drawable read from XML attributes. setCountDownTime() replaces any running
 * CountDownTimer. On each tick, getCountTimeArray() splits the remaining milliseconds into
 * zero-padded strings held in shared fields, and onTick then writes them to the views. When the
 * timer finishes, the registered listener is called if one is set, and onDestroy() cancels the
 * timer.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

/**
 * 倒计时控件
 */
public class CountDownLayout extends FrameLayout {

    /**
     * Defaults to false, so days are folded into the hour count unless setDisplayDay(true) is
     * called before the ticks arrive.
     */
    private boolean isDisplayDay;
    private int bgDrawable;
    private int colonColor;

    private CountDownTimer mCountDownTimer;
    private TextView mSecondsTv;
    private TextView mMinuteTv;
    private TextView mHourTv;
    private TextView mDayTv;

    /**
     * Formatted results of the latest getCountTimeArray() call, which onTick reads immediately
     * after making it.
     */
    private String days;
    private String hours;
    private String min;
    private String seconds;
    private OnCountDownFinishListener onCountDownFinishListener;

    public CountDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownLayout);
        // index 0: background drawable, index 1: colon color
        bgDrawable = typedArray.getResourceId(0, R.drawable.shape_time_bg);
        // Falls back to #333333 when the attribute is absent.
        colonColor = typedArray.getColor(1, Color.parseColor("#333333"));
        typedArray.recycle();

        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_countdown, this);

        mDayTv = (TextView) findViewById(R.id.countdown_day);
        mHourTv = (TextView) findViewById(R.id.countdown_hour);
        mMinuteTv = (TextView) findViewById(R.id.countdown_minute);
        mSecondsTv = (TextView) findViewById(R.id.countdown_seconds);

        // The day field keeps its layout background; only the hour, minute and second fields get
        // the drawable.
        mHourTv.setBackgroundResource(bgDrawable);
        mMinuteTv.setBackgroundResource(bgDrawable);
        mSecondsTv.setBackgroundResource(bgDrawable);
    }

    /**
     * 设置倒计时的时间
     *
     * @param leaveTime            总时间
     * @param countDownIntervalTme 间个多长时间刷新一次倒计时
     */
    public void setCountDownTime(long leaveTime, int countDownIntervalTme) {
        // Cancels the old timer so that two timers never tick into the same views.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        mCountDownTimer = new CountDownTimer(leaveTime, countDownIntervalTme) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCountTimeArray(millisUntilFinished);
                if (isDisplayDay) {
                    mDayTv.setVisibility(VISIBLE);
                    mDayTv.setText(days);
                    if (TextUtils.isEmpty(days)) {
                        mDayTv.setVisibility(GONE);
                    }
                }
                mHourTv.setText(hours);
                mMinuteTv.setText(min);
                mSecondsTv.setText(seconds);
            }

            @Override
            public void onFinish() {
                if (onCountDownFinishListener != null) {
                    onCountDownFinishListener.onFinish();
                }
            }
        };

        mCountDownTimer.start();
    }

    public void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * 倒计时结束的回调
     */
    public interface OnCountDownFinishListener {
        void onFinish();
    }

    /**
     * 设置倒计时结束的回调
     */
    public void setOnCountDownFinishListener(OnCountDownFinishListener onCountDownFinishListener) {
        this.onCountDownFinishListener = onCountDownFinishListener;
    }

    /**
     * 设置是否显示天
     */
    public void setDisplayDay(boolean isDisplayDay) {
        this.isDisplayDay = isDisplayDay;
    }

    private void getCountTimeArray(long millisUntilFinished) {
        // Truncates to whole seconds; for example, 90500 ms becomes 90 s and is shown as 00:01:30.
        int time = (int) (millisUntilFinished / 1000);

        int day = 0;
        int hour = 0;
        int min = 0;
        int second = 0;
        if (isDisplayDay) {
            // The comparison is strict, so exactly 86400 s keeps day at 0 and shows hour 24. When
            // days are not displayed, hours can exceed 24; for example, 90000 s gives 25:00:00.
            if (time > 24 * 3600) {
                day = time / (24 * 3600);
                time = time - 24 * 3600 * day;
            }
        }
        if (60 * 60 <= time) {
            hour = time / (60 * 60);
            time = time - 60 * 60 * hour;
        }
        if (60 <= time) {
            min = time / 60;
            time = time - 60 * min;
        }
        if (time >= 0) {
            second = time;
        }

        // The day text gets the 天 suffix only when the day count is positive. Otherwise it is
        // empty, so onTick hides the day view. The other fields are padded to two digits, so 5
        // becomes 05, while 100 hours stays 100.
        days = day > 0 ? day + "天 " : "";
        this.hours = (hour < 10) ? "0" + hour : hour + "";
        this.min = (min < 10) ? "0" + min : min + "";
        this.seconds = (second < 10) ? "0" + second : second + "";
    }

    /**
     * Switches the three time fields to the red background, replacing the one set in init().
     */
    public void setRedBg(){
        mHourTv.setBackgroundResource(R.drawable.shape_time_red_bg);
        mMinuteTv.setBackgroundResource(R.drawable.shape_time_red_bg);
        mSecondsTv.setBackgroundResource(R.drawable.shape_time_red_bg);
    }
}
