// Stand-in for the StepView library (com.github.qing.stepviewlib), which is not served here: only the members this project calls.
package com.github.qing.stepviewlib.utils;

import android.content.Context;

public class ScreenUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
