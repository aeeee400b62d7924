// Stand-in for RWidgetHelper (com.ruffian.library.widget), which is not served here: only the members this project calls.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {
    private final Helper helper = new Helper();

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Helper getHelper() {
        return helper;
    }

    /** Sets the view's drawn state; here the normal background colour. */
    public class Helper {
        public void setBackgroundColorNormal(int color) {
            setBackgroundColor(color);
        }
    }
}
