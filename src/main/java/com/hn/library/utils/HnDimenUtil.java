/*
 * Converts dp to whole pixels with the context's display metrics, through HnUtils.dp2px.
 */
package com.hn.library.utils;

import android.content.Context;

public class HnDimenUtil {
    public static int dp2px(Context context, float dp) {
        return HnUtils.dp2px(context.getResources(), dp);
    }
}
