/*
 * A ViewFlipper that turns a list of strings into single-line TextViews and moves to the next one
 * every 3000 ms. Each startWithList call replaces the lines from the previous call.
 */
package net.selrozo.b2b2c.android.custom.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** Shows the given lines one after another, flipping every few seconds. */
public class MarqueeView extends ViewFlipper {
    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<String> notices) {
        // Stopping and clearing first means a second call replaces the old lines instead of
        // appending to them.
        stopFlipping();
        removeAllViews();
        // A null list leaves the view empty and stopped. An empty list ends the same way, since no
        // views are added and flipping is not started.
        if (notices == null) return;
        for (String n : notices) {
            TextView tv = new TextView(getContext());
            tv.setText(n);
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            addView(tv);
        }
        // A single line is shown without flipping, because with one child there is nothing to flip
        // to.
        if (notices.size() > 1) startFlipping();
    }
}
