// Stand-in for StickyNavLayout (com.winnie.library.stickynav), which is not served here: only the members this
// project calls. A vertical scroll view that reports its scrolling and can be locked.
package com.winnie.library.stickynav.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class StickyNavScrollBaseLayout extends ScrollView {
    private ScrollViewListener scrollViewListener;
    private boolean canScroll = true;
    protected int stickyNavTopMargin;

    public StickyNavScrollBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ScrollViewListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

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
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(x, y, oldX, oldY);
        }
    }
}
