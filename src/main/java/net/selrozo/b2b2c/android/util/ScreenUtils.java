package net.selrozo.b2b2c.android.util;

import android.content.Context;

/** dp to px with the screen density. */
public class ScreenUtils {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
