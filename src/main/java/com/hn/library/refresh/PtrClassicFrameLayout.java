/*
 * Adds nothing to PtrFrameLayout: both constructors pass straight through, so it behaves exactly
 * like the frame it extends.
 */
package com.hn.library.refresh;

import android.content.Context;
import android.util.AttributeSet;

/** The pull-to-refresh frame used in layouts. */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
