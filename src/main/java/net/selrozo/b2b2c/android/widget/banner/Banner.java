/*
 * Shows a list of items as ViewPager pages and, once started, moves one page forward every
 * delayTime ms, wrapping from the last page to the first. setPages installs a fresh adapter that
 * builds each page from a new holder. start and pause set the playing flag and keep at most one
 * advance pending on a main-thread handler. Detaching from the window drops every pending
 * callback, and a click on a page reports that page's position.
 */
package net.selrozo.b2b2c.android.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Auto-playing paged banner: setPages(data, holder creator), setDelayTime(ms), start(). */
public class Banner extends FrameLayout {
    public interface BannerHolderCreator<VH extends BannerViewHolder> {
        VH createViewHolder();
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    private final ViewPager pager;
    private final WeakHandler handler = new WeakHandler();
    private List<?> data = new ArrayList<>();
    private BannerHolderCreator<?> creator;
    private OnBannerClickListener clickListener;
    /**
     * Read at each repost, so a new delay applies from the next scheduled advance.
     */
    private int delayTime = 3000;
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop until start() runs again; with zero or one
            // page there is nothing to rotate.
            if (!playing || data.size() < 2) return;
            // With three pages, the page after index 2 is (2 + 1) % 3 = 0, so the banner jumps
            // back to the first page with animation.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size(), true);
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public <T> Banner setPages(List<T> pages, BannerHolderCreator<? extends BannerViewHolder<T>> creator) {
        // A null list becomes empty, so the adapter reports zero pages instead of failing on
        // size().
        this.data = pages == null ? new ArrayList<T>() : pages;
        this.creator = creator;
        pager.setAdapter(new Adapter());
        return this;
    }

    public Banner start() {
        playing = true;
        // Removing first keeps a single pending advance, so calling start twice does not double
        // the rotation speed.
        handler.removeCallbacks(next);
        handler.postDelayed(next, delayTime);
        return this;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // playing is left unchanged, so after reattaching the banner stays still until start() is
        // called again.
        handler.removeCallbacksAndMessages(null);
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // The unchecked cast holds because setPages ties the creator's holder type to the
            // list's element type.
            BannerViewHolder<Object> holder = (BannerViewHolder<Object>) creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, data.get(position));
            view.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onBannerClick(position);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
