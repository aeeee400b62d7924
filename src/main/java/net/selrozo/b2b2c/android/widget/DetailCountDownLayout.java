/*
 * Countdown widget that inflates layout_detail_count_down into itself and binds its views in the
 * constructors. setCountDownTime replaces any running CountDownTimer with one that fires once a
 * second. Each tick splits the remaining milliseconds with getCountTimeArray and shows either a
 * day count alone or hh:mm:ss boxes. The listener is called on finish. onDestroy must be called by
 * the owner to cancel the timer.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RTextView;

public class DetailCountDownLayout extends FrameLayout {

    TextView day;
    RTextView hour;
    TextView hourColon;
    RTextView min;
    TextView minColon;
    RTextView second;

    private CountDownTimer mCountDownTimer;
    private OnDiscountListener onDiscountListener;


    public DetailCountDownLayout(Context context) {
        super(context);
        init();
    }

    public DetailCountDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflation must come before ButterKnife.bind, since the binder looks up the child views
     * inside this layout.
     */
    private void init() {
        View.inflate(getContext(), R.layout.layout_detail_count_down, this);
        ButterKnife.bind(this);
    }


    /**
     * 设定文本框背景色
     */
    public void setTextBackgroundColor(int color) {
        hour.getHelper().setBackgroundColorNormal(color);
        min.getHelper().setBackgroundColorNormal(color);
        second.getHelper().setBackgroundColorNormal(color);
    }

    /**
     * 根据剩余秒数设定倒计时
     *
     * @param countDownTime 剩余倒计时秒数
     */
    public void setCountDownTime(long countDownTime, final OnDiscountListener onDiscountListener) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mCountDownTimer = new CountDownTimer(countDownTime * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                String[] countStrings = getCountTimeArray(millisUntilFinished);
                String dayStr = countStrings[0];
                // This test relies on getCountTimeArray's "<n>天" format: with zero days the hour,
                // minute and second boxes are shown and the day view is hidden. Otherwise only the
                // day text shows, and the hour, minute and second values are not written.
                if (dayStr.equals("0天")) {
                    String hourStr = countStrings[1];
                    String minuteStr = countStrings[2];
                    String secondStr = countStrings[3];

                    hour.setVisibility(View.VISIBLE);
                    min.setVisibility(View.VISIBLE);
                    second.setVisibility(View.VISIBLE);
                    hourColon.setVisibility(VISIBLE);
                    minColon.setVisibility(VISIBLE);
                    day.setVisibility(View.GONE);

                    hour.setText(hourStr);
                    min.setText(minuteStr);
                    second.setText(secondStr);

                } else {
                    day.setText(dayStr);

                    hour.setVisibility(View.GONE);
                    min.setVisibility(View.GONE);
                    second.setVisibility(View.GONE);
                    hourColon.setVisibility(GONE);
                    minColon.setVisibility(GONE);
                    day.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                // The listener is the parameter captured by this timer, so null simply skips the
                // callback.
                if (onDiscountListener != null) {
                    onDiscountListener.onDiscountFinish();
                }
            }
        }.start();
    }


    /**
     * Once cancelled, the timer no longer ticks or reaches onFinish, so the listener is not
     * called.
     */
    public void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds by successive division of the
     * whole seconds. For example, 90061000 ms is 90061 s, which gives day 1 with 3661 left, then
     * hour 1 with 61 left, then min 1 and second 1, returning ["1天","01","01","01"]. A negative
     * input skips every branch, and its seconds are clamped to 0.
     */
    public static String[] getCountTimeArray(long ms) {
        String[] dateStringList = new String[4];
        int ss = 1000;
        int mi = 60;
        int hh = mi * 60;
        int dd = hh * 24;
        long milliSecond = ms;
        int surplusSecond = (int) (milliSecond / ss);
        int day, hour, min, second;
        if (dd <= surplusSecond) {
            day = surplusSecond / dd;
            surplusSecond -= day * dd;
        } else {
            day = 0;
        }
        if (hh <= surplusSecond) {
            hour = surplusSecond / hh;
            surplusSecond -= hour * hh;
        } else {
            hour = 0;
        }
        if (mi <= surplusSecond) {
            min = surplusSecond / mi;
            surplusSecond -= min * mi;
        } else {
            min = 0;
        }
        second = surplusSecond < 0 ? 0 : surplusSecond;

        dateStringList[0] = day + "天";
        // Values below 10 get a leading zero; hours never exceed 23 here because whole days were
        // removed first.
        dateStringList[1] = hour < 10 ? "0" + hour : hour + "";
        dateStringList[2] = min < 10 ? "0" + min : min + "";
        dateStringList[3] = second < 10 ? "0" + second : second + "";


        return dateStringList;
    }

    public interface OnDiscountListener {
        void onDiscountFinish();
    }


}
