/*
 * Gives access to the application context and its string resources from anywhere, without passing
 * a Context around.
 */
package com.hn.library.utils;

import android.content.Context;

import com.hn.library.HnBaseApplication;

public class HnUiUtils {
    public static Context getContext() {
        return HnBaseApplication.getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }
}
