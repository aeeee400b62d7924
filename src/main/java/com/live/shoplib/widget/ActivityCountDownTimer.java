/*
 * Wraps Android's CountDownTimer, splitting the remaining time into days, hours, minutes and
 * seconds for an optional listener.
 */
package com.live.shoplib.widget;

import android.os.CountDownTimer;

/** Counts down to a moment, reporting the remaining days, hours, minutes and seconds on each tick. */
public class ActivityCountDownTimer extends CountDownTimer {
    private OnTimerTickListener listener;

    public interface OnTimerTickListener {
        void onTick(long day, long hour, long min, long second);

        void onFinish();
    }

    public ActivityCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setOnTimerTickListener(OnTimerTickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Leftover milliseconds are dropped. For example, 90061000 ms gives s 90061, which splits
        // into 1 day, 1 hour, 1 minute and 1 second.
        long s = millisUntilFinished / 1000;
        if (listener != null) listener.onTick(s / 86400, s % 86400 / 3600, s % 3600 / 60, s % 60);
    }

    @Override
    public void onFinish() {
        // With no listener set, both the ticks and the finish pass silently.
        if (listener != null) listener.onFinish();
    }
}
