/*
 * Auto-advances a DiscreteScrollView by one item every 4 seconds. start() schedules a runnable
 * that re-posts itself on a shared WeakHandler, stop() removes that runnable, and destroy() clears
 * the handler's whole queue.
 */
package net.selrozo.b2b2c.android.widget;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import net.selrozo.b2b2c.android.widget.banner.WeakHandler;

public class BannerScrollView {
    private DiscreteScrollView mDiscreteRv;

    public BannerScrollView(DiscreteScrollView discreteScrollView) {
        this.mDiscreteRv = discreteScrollView;
    }

    private WeakHandler mWeakHandler = new WeakHandler();
    /**
     * Scrolls to the item after the current one, then re-posts itself so the cycle continues until
     * it is removed. If an exception is thrown, it is printed and the re-post is skipped, which
     * ends the cycle.
     */
    private final Runnable mHome26Runnable = new Runnable() {
        @Override
        public void run() {
            try {
                int position = mDiscreteRv.getCurrentItem();
                mDiscreteRv.smoothScrollToPosition(position + 1);
                mWeakHandler.postDelayed(this, 4 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void start() {
        if (mDiscreteRv == null) {
            return;
        }
        // Removing first keeps repeated start() calls from stacking several scroll loops on the
        // handler.
        mWeakHandler.removeCallbacks(mHome26Runnable);
        mWeakHandler.postDelayed(mHome26Runnable, 4 * 1000);
    }

    public void stop() {
        if (mDiscreteRv == null) {
            return;
        }
        mWeakHandler.removeCallbacks(mHome26Runnable);
    }

    public void destroy() {
        if (mDiscreteRv == null) {
            return;
        }
        mWeakHandler.removeCallbacksAndMessages(null);
    }
}
