// Stand-in for the Sobot customer-service SDK, which is not served here: its small preferences helper.
package com.sobot.chat.utils;

import android.content.Context;

public class SharedPreferencesUtil {
    private static final String NAME = "sobot_config";

    public static String getStringData(Context context, String key, String def) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void saveStringData(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
