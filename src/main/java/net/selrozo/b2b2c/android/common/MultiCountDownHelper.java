package net.selrozo.b2b2c.android.common;

import android.os.Handler;
import android.os.Looper;

import net.selrozo.b2b2c.android.bean.DiscountBean;
import net.selrozo.b2b2c.android.bean.StoreActivitiesBean;
import net.selrozo.b2b2c.android.ui.home.DiscountActivity;

import java.util.Locale;

/**
 * Counts one promotion's remaining seconds down once a second, writes the rest back into its bean
 * and reports each tick (as day/hour/minute/second texts) and the end to the listener, tagged with
 * the item's index.
 */
public class MultiCountDownHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public static String[] getTime(long seconds) {
        long s = Math.max(seconds, 0);
        return new String[]{two(s / 86400), two(s % 86400 / 3600), two(s % 3600 / 60), two(s % 60)};
    }

    private static String two(long v) {
        return String.format(Locale.US, "%02d", v);
    }

    public void initCountDown(DiscountBean.Discount discount, int index, DiscountActivity.OnDiscountStartListener listener) {
        start(discount.promotionCountDownTime, index, listener, left -> discount.promotionCountDownTime = left);
    }

    public void initCountDown(StoreActivitiesBean.StoreActivitiesList item, int index, DiscountActivity.OnDiscountStartListener listener) {
        start(item.getPromotionCountDownTime(), index, listener, item::setPromotionCountDownTime);
    }

    private interface Store {
        void set(long left);
    }

    private void start(long seconds, int index, DiscountActivity.OnDiscountStartListener listener, Store store) {
        exit();
        final long end = System.currentTimeMillis() + seconds * 1000;
        tick = new Runnable() {
            @Override
            public void run() {
                long left = Math.max(0, (end - System.currentTimeMillis() + 999) / 1000);
                store.set(left);
                String[] t = getTime(left);
                listener.onCountdown(Integer.parseInt(t[0]), t[1], t[2], t[3]);
                listener.onCountdown(index, t[0], t[1], t[2], t[3]);
                if (left == 0) {
                    tick = null;
                    listener.onCountdownEnd(index);
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        if (seconds > 0) tick.run();
    }

    public void exit() {
        if (tick != null) handler.removeCallbacks(tick);
        tick = null;
    }
}
