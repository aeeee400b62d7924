package net.selrozo.b2b2c.android.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** Scroll view that hosts a RecyclerView, nested scrolling keeping the two from fighting. */
public class RecyclerScrollView extends NestedScrollView {
    public RecyclerScrollView(Context context) {
        super(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
