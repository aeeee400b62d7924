/*
 * ScrollView that passes each new vertical scroll offset to one listener;
 * setOnScrollChangeListener replaces any earlier listener, and null removes it.
 */
package net.selrozo.b2b2c.android.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** ScrollView that reports its scroll position. */
public class MyScrollView extends ScrollView {
    public interface OnScrollChangeListener {
        void onScrollChange(int scrollY);
    }

    private OnScrollChangeListener listener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical offset in pixels; the horizontal offset is not passed on.
        if (listener != null) listener.onScrollChange(t);
    }
}
