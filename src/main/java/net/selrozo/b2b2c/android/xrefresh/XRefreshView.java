/*
 * Extends SwipeRefreshLayout, forwards its refresh callback to the SimpleXRefreshListener, and
 * adds load-more for a directly added ScrollView. Each scroll change of that ScrollView tells the
 * border listener whether it is at the top and bottom. Reaching the bottom with pull-load enabled
 * starts one load-more. loadingMore blocks further load-more calls until endLoadMore clears it,
 * and stopRefresh ends the pull-down spinner.
 */
package net.selrozo.b2b2c.android.xrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container: pulling down calls onRefresh(); with pull-load enabled, reaching the
 * bottom of the content calls onLoadMore(false). Border listeners hear top/bottom changes.
 */
public class XRefreshView extends SwipeRefreshLayout {
    /**
     * The empty bodies let callers override only the callbacks they need.
     */
    public static class SimpleXRefreshListener {
        public void onRefresh() {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }

    public interface OnScrollTopOrButtomListener {
        void onScrollTopOrButtomListener(boolean isTop, boolean isBottom);
    }

    private SimpleXRefreshListener listener;
    private OnScrollTopOrButtomListener borderListener;
    private boolean pullLoadEnable;
    /**
     * Set when the bottom triggers a load and cleared only by endLoadMore; until then, reaching
     * the bottom again starts nothing.
     */
    private boolean loadingMore;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (listener != null) listener.onRefresh();
        });
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setOnScrollToTopLintener(OnScrollTopOrButtomListener listener) {
        this.borderListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
    }

    public void setMoveForHorizontal(boolean move) {
        // A horizontal drag never starts a refresh here (SwipeRefreshLayout reacts to vertical pulls only).
    }

    public void stopRefresh() {
        setRefreshing(false);
    }

    public void endLoadMore() {
        loadingMore = false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only a ScrollView added directly to this view is watched; a subclass such as XScrollView
        // counts.
        if (child instanceof ScrollView) {
            child.setOnScrollChangeListener((v, x, y, ox, oy) -> {
                ScrollView sv = (ScrollView) v;
                boolean top = y <= 0;
                // With content 2000 tall, a view 800 tall and y at 1200, 1200 + 800 >= 2000 counts
                // as the bottom. An empty ScrollView is never at the bottom.
                boolean bottom = sv.getChildCount() > 0 && y + sv.getHeight() >= sv.getChildAt(0).getHeight();
                if (borderListener != null) borderListener.onScrollTopOrButtomListener(top, bottom);
                if (bottom && pullLoadEnable && !loadingMore && listener != null) {
                    loadingMore = true;
                    listener.onLoadMore(false);
                }
            });
        }
    }
}
