// Stand-in for the StickyNav scroll layout (com.winnie.library.stickynav), which is not served here: the layout
// class the screens declare.
package com.winnie.library.stickynav.layout;

import android.content.Context;
import android.util.AttributeSet;
import com.winnie.library.stickynav.base.StickyNavScrollBaseLayout;

public class StickyNavScrollLayout extends StickyNavScrollBaseLayout {
    public StickyNavScrollLayout(Context context) {
        super(context);
    }

    public StickyNavScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
