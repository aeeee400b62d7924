/*
 * Thin wrappers over android.util.Log; d(msg) always uses the fixed tag, and String.valueOf logs a
 * null message as the text "null".
 */
package net.selrozo.b2b2c.android.common.log;

import android.util.Log;

public class LogHelper {
    private static final String TAG = "shop";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
