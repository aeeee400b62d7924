/*
 * NestedScrollView subclass that adds only pass-through constructors and a setter storing a float,
 * scrollValue, which this class never reads.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 下拉刷新滚动容器
 */

public class RefreshScrollLayout extends NestedScrollView {

    private float scrollValue;

    public RefreshScrollLayout(Context context) {
        super(context);
    }

    public RefreshScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setScrollValue(float value) {
        scrollValue = value;
    }
}
