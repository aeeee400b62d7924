/*
 * Builds a FrameLayout holding a ViewPager, with a row of dot ImageViews over its bottom edge.
 * setImageResources refills the shared urls list, rebuilds one dot per page and installs a fresh
 * adapter. The adapter and the page listener both read urls, so changing the list elsewhere would
 * leave dots and pages out of step. Auto cycling is a self-reposting Runnable on a WeakHandler
 * that moves one page every three seconds and wraps to the start.
 */
package net.selrozo.b2b2c.android.circlelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.selrozo.b2b2c.android.widget.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel with dot indicators. The listener loads each image (displayImage), hears taps
 * (onImageClick) and page changes (onImageSelected). With a video, its cover is the first page.
 */
public class ImageCycleView extends FrameLayout {
    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(int position, View imageView);

        void onImageSelected(int position, String imageURL);
    }

    private static final int CYCLE_DELAY = 3000;
    private final ViewPager pager;
    private final LinearLayout indicators;
    private final WeakHandler handler = new WeakHandler();
    private final List<String> urls = new ArrayList<>();
    private ImageCycleViewListener listener;
    private int selectedRes, unselectedRes;
    private boolean autoCycle;
    private String videoUrl;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The runnable stops reposting when cycling is off or there are fewer than two pages,
            // so the loop ends without needing removeCallbacks.
            if (!autoCycle || urls.size() < 2) return;
            // The page index wraps by modulo: with 3 pages, item 2 moves to (2+1)%3 = 0, the first
            // page, with animation.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size(), true);
            handler.postDelayed(this, CYCLE_DELAY);
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicators, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                // position indexes urls directly, which works because the adapter has exactly one
                // page per url.
                if (listener != null) listener.onImageSelected(position, urls.get(position));
            }
        });
    }

    /**
     * Converts dp to pixels by screen density and truncates the result: 6dp at density 2.75 gives
     * 16 px.
     */
    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    /** Drawables of the selected and the other dots. */
    public void setIndicator(int selectedRes, int unselectedRes) {
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
    }

    public void setImageResources(ArrayList<String> imageUrls, ImageCycleViewListener listener, boolean autoCycle) {
        setImageResources(null, null, imageUrls, listener, autoCycle, true);
    }

    public void setImageResources(ArrayList<String> imageUrls, ImageCycleViewListener listener, boolean autoCycle, boolean showIndicator) {
        setImageResources(null, null, imageUrls, listener, autoCycle, showIndicator);
    }

    /** With a videoUrl, videoImage (the video's cover) becomes the first page. */
    public void setImageResources(String videoUrl, String videoImage, ArrayList<String> imageUrls, ImageCycleViewListener listener,
                                  boolean autoCycle, boolean showIndicator) {
        this.listener = listener;
        this.autoCycle = autoCycle;
        this.videoUrl = videoUrl;
        urls.clear();
        // The video cover goes first only when videoUrl is non-empty. A null videoImage is still
        // added as a page.
        if (videoUrl != null && videoUrl.length() > 0) urls.add(videoImage);
        if (imageUrls != null) urls.addAll(imageUrls);
        indicators.removeAllViews();
        // Dots are shown only when requested and there are at least two pages; they are still
        // created when hidden, so showIndicator works either way.
        indicators.setVisibility(showIndicator && urls.size() > 1 ? VISIBLE : GONE);
        for (int i = 0; i < urls.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            indicators.addView(dot, lp);
        }
        // A new adapter each time makes the pager drop its old pages and rebuild them from the
        // refilled urls.
        pager.setAdapter(new Adapter());
        // Marks dot 0 right away, because setting an adapter does not deliver onPageSelected for
        // the first page.
        showIndicator(0);
        // When autoCycle is false, the field alone stops an earlier pending tick, which then
        // returns without moving a page.
        if (autoCycle) startImageCycle();
    }

    /** The video this carousel opens with, or null. */
    public String getVideoUrl() {
        return videoUrl;
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            int res = i == position ? selectedRes : unselectedRes;
            // A resource of 0 means setIndicator was not called for that state, so the dot's image
            // is left as it is.
            if (res != 0) ((ImageView) indicators.getChildAt(i)).setImageResource(res);
        }
    }

    public void startImageCycle() {
        // Removing the pending tick first stops repeated calls from stacking several loops that
        // would move pages faster.
        handler.removeCallbacks(next);
        autoCycle = true;
        handler.postDelayed(next, CYCLE_DELAY);
    }

    public void stopImageCycle() {
        autoCycle = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears every pending callback on detach, so the cycle stops for a view that is off
        // screen. Nothing here restarts it when the view is attached again.
        handler.removeCallbacksAndMessages(null);
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The click listener captures the adapter position, so taps report the page index,
            // including the video cover at 0.
            image.setOnClickListener(v -> {
                if (listener != null) listener.onImageClick(position, v);
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Image loading is left entirely to the listener; without a listener the page stays
            // blank.
            if (listener != null) listener.displayImage(urls.get(position), image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
