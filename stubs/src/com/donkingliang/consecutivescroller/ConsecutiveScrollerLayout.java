// Stand-in for ConsecutiveScroller (com.donkingliang), which is not served here: only the members this project
// calls. Children are stacked vertically; the stand-in pins no child, so the sticky listener is kept and
// told nothing until a child is pinned.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ConsecutiveScrollerLayout extends LinearLayout {
    private OnStickyChangeListener stickyChangeListener;

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public interface OnStickyChangeListener {
        void onStickyChange(View oldStickyView, View newStickyView);
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        stickyChangeListener = listener;
    }
}
