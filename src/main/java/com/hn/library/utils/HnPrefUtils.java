/*
 * Reads and writes one private preferences file through the application context, fetching it again
 * on each call. Getters return the default when the key is absent, and setters commit with apply.
 */
package com.hn.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.hn.library.HnBaseApplication;

/** Static SharedPreferences wrapper of the live library (one preferences file). */
public class HnPrefUtils {
    private static final String NAME = "hn_pref";

    private static SharedPreferences sp() {
        // Needs HnBaseApplication's context to be set before the first call.
        return HnBaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a later get sees
        // the new value.
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void setLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }
}
