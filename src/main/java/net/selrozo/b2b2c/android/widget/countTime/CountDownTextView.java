/*
 * Runs a CountDownTimer of millisInFuture with one-second ticks and sends each tick either to the
 * listener or into the text. start cancels any running timer before making a new one, so only one
 * timer drives the view, and detaching from the window cancels it. The setters only store values:
 * millisInFuture is read at the next start and the texts at each tick.
 */
package net.selrozo.b2b2c.android.widget.countTime;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView counting down from setMillisInFuture each second: without a listener it shows
 * textBefore + remaining time + textAfter; with one, onTick(ms left) and onFinish() are called.
 */
public class CountDownTextView extends AppCompatTextView {
    public interface OnDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /**
     * Empty by default and after a null is set, so "null" never appears in the text.
     */
    private String textBefore = "";
    private String textAfter = "";
    private long millisInFuture;
    private OnDownListener listener;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextbefore(String textBefore) {
        this.textBefore = textBefore == null ? "" : textBefore;
    }

    public void setTextafter(String textAfter) {
        this.textAfter = textAfter == null ? "" : textAfter;
    }

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setOnDownListener(OnDownListener listener) {
        this.listener = listener;
    }

    public void start() {
        cancel();
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long left) {
                if (listener != null) listener.onTick(left);
                else setText(textBefore + CountTimeUitls.secToTime(left) + textAfter);
            }

            @Override
            public void onFinish() {
                // Without a listener, the view keeps the last tick's text when the countdown ends.
                if (listener != null) listener.onFinish();
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) timer.cancel();
        // Nulling the timer lets cancel run again, or before any start, with no effect.
        timer = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancel();
    }
}
