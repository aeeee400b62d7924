/*
 * Each box gets an ObjectAnimator in mAnimators, and mFalling counts the boxes still falling. Each
 * fall that ends without being cancelled counts down, and the last one calls endGiftRain.
 * endGiftRain clears mOverlay first, so isRaining turns false and the end callbacks fired by its
 * cancels skip removal and counting. A new launch always ends the previous rain first.
 */
package net.selrozo.b2b2c.android.ui.redpacketrain.giftrain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.selrozo.b2b2c.android.ui.redpacketrain.model.BoxInfo;
import net.selrozo.b2b2c.android.ui.redpacketrain.model.BoxPrizeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Red-packet rain over an activity: an overlay on its content where each BoxInfo falls from the
 * top at its own place and time; a tap on a box removes it and reports onClick. The rain ends when
 * the last box has fallen or on endGiftRain, and then reports endRain.
 */
public class RedPacketViewHelper {
    /**
     * This helper calls startLaunch once the overlay is attached and startRain once every fall has
     * started. It calls onClick on the first tap of each box, and endRain once when the rain ends
     * while the activity is not finishing.
     */
    public interface GiftRainListener {
        void startRain();

        void startLaunch();

        void endRain();

        void openGift(BoxPrizeBean info);

        void onClick();
    }

    private static final int BOX_DP = 48;
    private final Activity mActivity;
    private final Random mRandom = new Random();
    /**
     * Holds every started fall so endGiftRain can cancel them all.
     */
    private final List<Animator> mAnimators = new ArrayList<>();
    /**
     * Non-null exactly while a rain runs.
     */
    private FrameLayout mOverlay;
    private GiftRainListener mListener;
    /**
     * Set to the box count at launch; only falls that end uncancelled lower it.
     */
    private int mFalling;

    public RedPacketViewHelper(Activity activity) {
        mActivity = activity;
    }

    public boolean isRaining() {
        return mOverlay != null;
    }

    /** Launches the boxes over the screen; type is the kind of box (only red packets here). */
    public void launchGiftRainRocket(int type, List<BoxInfo> boxes, GiftRainListener listener) {
        // Ends any earlier rain first, which reports endRain to the earlier listener before the
        // new one is stored.
        endGiftRain();
        mListener = listener;
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        mOverlay = new FrameLayout(mActivity);
        content.addView(mOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.startLaunch();
        float density = mActivity.getResources().getDisplayMetrics().density;
        // At density 3 a box is 144 px.
        int size = (int) (BOX_DP * density);
        // Falls back to the screen metrics, since content reports 0 before its first layout.
        int width = Math.max(content.getWidth(), mActivity.getResources().getDisplayMetrics().widthPixels);
        int height = Math.max(content.getHeight(), mActivity.getResources().getDisplayMetrics().heightPixels);
        // With an empty list nothing ever counts down, so the overlay stays until endGiftRain is
        // called.
        mFalling = boxes.size();
        for (int i = 0; i < boxes.size(); i++) {
            final BoxInfo box = boxes.get(i);
            // Math.max keeps the bound positive on a screen narrower than a box. For example,
            // width 1080 and size 144 give x in 0..935.
            box.x = mRandom.nextInt(Math.max(1, width - size));
            // Boxes start 100 ms apart: the fifth box (i = 4) starts at 400 ms.
            box.delay = i * 100L;
            // The fall lasts 2000 to 3499 ms.
            box.duration = 2000 + mRandom.nextInt(1500);
            final View view = new View(mActivity);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.parseColor("#E8362C"));
            shape.setCornerRadius(6 * density);
            view.setBackground(shape);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
            lp.leftMargin = box.x;
            // Starts just above the top edge, so it is unseen until it falls.
            view.setTranslationY(-size);
            mOverlay.addView(view, lp);
            view.setOnClickListener(v -> {
                // The opened flag stops a second tap from reporting onClick again.
                if (box.opened) return;
                box.opened = true;
                // The box is hidden, not removed, so its fall still ends and counts down mFalling.
                v.setVisibility(View.GONE);
                if (mListener != null) mListener.onClick();
            });
            // Ends with the box's top at the bottom edge, fully off screen.
            ObjectAnimator fall = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -size, height);
            fall.setStartDelay(box.delay);
            fall.setDuration(box.duration);
            fall.addListener(new AnimatorListenerAdapter() {
                // cancel() runs onAnimationCancel before onAnimationEnd, so falls stopped by
                // endGiftRain never count down.
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // When mOverlay is null, the whole overlay has already been detached.
                    if (mOverlay != null) mOverlay.removeView(view);
                    if (!cancelled && --mFalling == 0) endGiftRain();
                }
            });
            mAnimators.add(fall);
            fall.start();
        }
        if (listener != null) listener.startRain();
    }

    /** Stops a running rain, clears its boxes and reports endRain; does nothing when none runs. */
    public void endGiftRain() {
        if (mOverlay == null) return;
        FrameLayout overlay = mOverlay;
        // Cleared before the cancels below, so the end callbacks they trigger see no overlay.
        mOverlay = null;
        // A snapshot is taken and the list emptied before cancelling, because the cancel callbacks
        // run inside this loop.
        List<Animator> running = new ArrayList<>(mAnimators);
        mAnimators.clear();
        for (Animator a : running) a.cancel();
        if (overlay.getParent() instanceof ViewGroup) ((ViewGroup) overlay.getParent()).removeView(overlay);
        // The listener is cleared before the call, so endRain is reported once even if the
        // listener starts a new rain.
        GiftRainListener listener = mListener;
        mListener = null;
        if (listener != null && !mActivity.isFinishing()) listener.endRain();
    }
}
