package net.selrozo.b2b2c.android.xrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Scroll view inside an XRefreshView; it tells the refresh view whether it sits at its top. */
public class XScrollView extends ScrollView {
    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
