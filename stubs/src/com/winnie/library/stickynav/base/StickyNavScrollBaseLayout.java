// Stand-in for the StickyNav scroll layout (com.winnie.library.stickynav), which is not served here: only the
// members this project calls. A vertical scroll container that reports its scroll position and can be locked.
package com.winnie.library.stickynav.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.core.widget.NestedScrollView;

public class StickyNavScrollBaseLayout extends NestedScrollView {
    private ScrollViewListener scrollViewListener;
    private boolean canScroll = true;
    protected int stickyNavTopMargin;

    public interface ScrollViewListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    public StickyNavScrollBaseLayout(Context context) {
        this(context, null);
    }

    public StickyNavScrollBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /** Height kept free above the tab bar once it sticks (under the title bar). */
    public void setStickyNavTopMargin(int margin) {
        stickyNavTopMargin = margin;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
