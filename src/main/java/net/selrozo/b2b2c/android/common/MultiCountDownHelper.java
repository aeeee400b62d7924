package net.selrozo.b2b2c.android.common;

import android.os.CountDownTimer;

import java.util.Locale;

import net.selrozo.b2b2c.android.bean.DiscountBean;
import net.selrozo.b2b2c.android.bean.StoreActivitiesBean;
import net.selrozo.b2b2c.android.ui.home.DiscountActivity;

/**
 * Counts one discount item's remaining seconds down, once a second: keeps the item's
 * promotionCountDownTime current, reports each tick (as {d, h, m, s}) and the end with the item's index.
 */
public class MultiCountDownHelper {
    private CountDownTimer timer;

    /** Remaining seconds as two-digit days, hours, minutes, seconds. */
    public static String[] getTime(long seconds) {
        long s = Math.max(0, seconds);
        return new String[]{two(s / 86400), two(s % 86400 / 3600), two(s % 3600 / 60), two(s % 60)};
    }

    private static String two(long v) {
        return String.format(Locale.ROOT, "%02d", v);
    }

    public void initCountDown(DiscountBean.Discount discount, int index, DiscountActivity.OnDiscountStartListener listener) {
        start(discount.promotionCountDownTime, index, listener, left -> discount.promotionCountDownTime = left);
    }

    public void initCountDown(StoreActivitiesBean.StoreActivitiesList item, int index, DiscountActivity.OnDiscountStartListener listener) {
        start(item.getPromotionCountDownTime(), index, listener, item::setPromotionCountDownTime);
    }

    private interface Remaining {
        void set(long seconds);
    }

    private void start(long seconds, int index, DiscountActivity.OnDiscountStartListener listener, Remaining remaining) {
        exit();
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = millisUntilFinished / 1000;
                remaining.set(left);
                String[] t = getTime(left);
                listener.onCountdown(Integer.parseInt(t[0]), t[1], t[2], t[3]);
                listener.onCountdown(index, t[0], t[1], t[2], t[3]);
            }

            @Override
            public void onFinish() {
                remaining.set(0);
                listener.onCountdownEnd(index);
            }
        }.start();
    }

    /** Stops the countdown; nothing more is reported. */
    public void exit() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
