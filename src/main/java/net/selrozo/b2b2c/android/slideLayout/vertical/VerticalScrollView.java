/*
 * Wraps ScrollView and, on each scroll change, reports the new vertical offset and a bottom check
 * to two optional listeners; setting either listener to null stops its reports.
 */
package net.selrozo.b2b2c.android.slideLayout.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import net.selrozo.b2b2c.android.custom.MyScrollView;

/** Scroll view of the goods detail page: reports its scroll position and whether it reached the bottom. */
public class VerticalScrollView extends ScrollView {
    public interface OnScrollToBottomListener {
        void onScrollToBottom(boolean isBottom);
    }

    private MyScrollView.OnScrollChangeListener scrollListener;
    private OnScrollToBottomListener bottomListener;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(MyScrollView.OnScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener listener) {
        this.bottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) scrollListener.onScrollChange(t);
        if (bottomListener != null && getChildCount() > 0) {
            // Bottom means the offset plus the visible height covers the first child. For example,
            // a child of 2000 in a view of 800 at offset 1200 gives 2000 >= 2000, which is true.
            // The check is sent on every change, so false repeats while scrolling above the
            // bottom.
            bottomListener.onScrollToBottom(t + getHeight() >= getChildAt(0).getHeight());
        }
    }
}
