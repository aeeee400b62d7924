package com.hn.library.utils;

import android.widget.TextView;

public class StringUtils {
    /** Shows a count, shortened above 10000 ("1.2w"). */
    public static void setNum(TextView textView, String num) {
        textView.setText(HnUtils.setNoPoint(num));
    }
}
