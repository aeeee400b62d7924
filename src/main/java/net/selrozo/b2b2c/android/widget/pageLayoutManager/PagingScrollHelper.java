/*
 * Treats one horizontal scroll extent as one page, so page n starts at offset n * extent. A fling
 * replaces RecyclerView's own fling: it moves one page from the last settled page mPage in the
 * direction of the velocity, clamped to the page count. When scrolling goes idle between page
 * starts, the view is snapped to the nearest page. Only an idle offset exactly on a different page
 * start updates mPage and notifies the listener. setUpRecycleView must run before getPageCount,
 * because it sets the held RecyclerView.
 */
package net.selrozo.b2b2c.android.widget.pageLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontally paged RecyclerView move a whole page at a time: a fling goes one page in
 * its direction, a drag settles on the nearest page; each new page is reported.
 */
public class PagingScrollHelper {
    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView mRecyclerView;
    private onPageChangeListener mListener;
    private int mPage;

    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int extent = recyclerView.computeHorizontalScrollExtent();
                // Before the first layout the extent is 0; returning false leaves the fling to
                // RecyclerView.
                if (extent == 0) return false;
                int page = mPage + (velocityX > 0 ? 1 : velocityX < 0 ? -1 : 0);
                // With three pages, a rightward fling from page 2 stays on page 2.
                goTo(Math.max(0, Math.min(page, getPageCount() - 1)));
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                int extent = rv.computeHorizontalScrollExtent();
                if (newState != RecyclerView.SCROLL_STATE_IDLE || extent == 0) return;
                int offset = rv.computeHorizontalScrollOffset();
                // With extent 1000 and offset 1600, round(1.6) = 2, so goTo scrolls by 400.
                int page = Math.round(offset / (float) extent);
                // The snap's own scroll ends idle exactly on the page start and then takes the
                // branch below, which is where the listener hears of the page.
                if (offset != page * extent) {
                    goTo(page);
                } else if (page != mPage) {
                    mPage = page;
                    if (mListener != null) mListener.onPageChange(page);
                }
            }
        });
    }

    private void goTo(int page) {
        int extent = mRecyclerView.computeHorizontalScrollExtent();
        mRecyclerView.smoothScrollBy(page * extent - mRecyclerView.computeHorizontalScrollOffset(), 0);
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mListener = listener;
    }

    public int getPageCount() {
        int extent = mRecyclerView.computeHorizontalScrollExtent();
        // Rounds up: a range of 2500 with extent 1000 gives 3 pages.
        return extent == 0 ? 0 : (mRecyclerView.computeHorizontalScrollRange() + extent - 1) / extent;
    }
}
