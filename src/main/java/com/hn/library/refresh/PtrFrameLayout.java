/*
 * Watches touches without taking them, and judges a gesture only at finger-up, from the distance
 * moved since finger-down. A long enough downward move with the first child at its top starts
 * onRefreshBegin, and an upward one with the child at its bottom starts onLoadMoreBegin, as the
 * mode allows. Either one sets the refreshing flag, which blocks further starts, autoRefresh
 * included, until refreshComplete() clears it.
 */
package com.hn.library.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh frame around one scrolling child: a pull down at the top starts
 * onRefreshBegin, a pull up at the bottom starts onLoadMoreBegin (as the mode allows), until
 * refreshComplete().
 */
public class PtrFrameLayout extends FrameLayout {
    public enum Mode {REFRESH, LOAD_MORE, BOTH}

    /**
     * REFRESH permits only pull-down, LOAD_MORE only pull-up, and BOTH either.
     */
    private Mode mMode = Mode.BOTH;
    private PtrDefaultHandler2 mHandler;
    private boolean mRefreshing;
    private boolean mDisableHorizontal;
    private float mDownX, mDownY;
    private final int mTouchSlop;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four times the system touch slop. For example, a scaled slop of 8 px gives 32, so the
        // move must be at least 33 px.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setPtrHandler(PtrDefaultHandler2 handler) {
        mHandler = handler;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void refreshComplete() {
        mRefreshing = false;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableHorizontal = disable;
    }

    public void setEnabledNextPtrAtOnce(boolean enable) {
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
    }

    /** Starts a refresh as a pull down would. */
    public void autoRefresh() {
        // Ignores the mode, so it starts a refresh even in LOAD_MORE.
        if (mHandler == null || mRefreshing) return;
        mRefreshing = true;
        mHandler.onRefreshBegin(this);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mHandler != null && !mRefreshing) {
            float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
            // With horizontal moves disabled, a mostly sideways gesture starts nothing.
            if (mDisableHorizontal && Math.abs(dx) > Math.abs(dy)) return false;
            View c = content();
            // canScrollVertically(-1) being false means the child is at its top; with no child,
            // either pull is accepted.
            if (dy > mTouchSlop && mMode != Mode.LOAD_MORE && (c == null || !c.canScrollVertically(-1))) {
                mRefreshing = true;
                mHandler.onRefreshBegin(this);
            } else if (-dy > mTouchSlop && mMode != Mode.REFRESH && (c == null || !c.canScrollVertically(1))) {
                mRefreshing = true;
                mHandler.onLoadMoreBegin(this);
            }
        }
        // Returns false in every case, so the child keeps receiving the whole gesture.
        return false;
    }
}
