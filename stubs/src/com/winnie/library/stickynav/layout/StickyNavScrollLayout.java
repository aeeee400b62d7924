// Stand-in for StickyNavLayout (com.winnie.library.stickynav), which is not served here: the layout class the
// project's screens use.
package com.winnie.library.stickynav.layout;

import android.content.Context;
import android.util.AttributeSet;
import com.winnie.library.stickynav.base.StickyNavScrollBaseLayout;

public class StickyNavScrollLayout extends StickyNavScrollBaseLayout {
    public StickyNavScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
