/*
 * assistActivity hooks a global-layout listener onto the first child of the content frame. On each
 * layout pass, resize compares the visible window height with the root height. It then sets the
 * child's height to the visible height or back to MATCH_PARENT.
 */
package net.selrozo.b2b2c.android.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/** Full-screen activities: the content shrinks to the visible area while the soft keyboard is up. */
public class AndroidBug5497Workaround {
    private final View child;
    private final FrameLayout.LayoutParams params;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        params = (FrameLayout.LayoutParams) child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usable = r.bottom - r.top;
        // Skips unchanged heights, so the requestLayout below does not repeat on every layout
        // pass.
        if (usable == usableHeightPrevious) return;
        int full = child.getRootView().getHeight();
        // More than a quarter of the root hidden counts as the keyboard being up. For example,
        // full 2000 and usable 1200 hide 800, which is over 500, so the height becomes 1200.
        params.height = full - usable > full / 4 ? usable : FrameLayout.LayoutParams.MATCH_PARENT;
        child.requestLayout();
        usableHeightPrevious = usable;
    }
}
