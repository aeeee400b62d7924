package net.selrozo.b2b2c.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Map;

/** Small shared helpers of the Java part. */
public class Common {
    /** Null, empty or only blanks. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** Starts the screen with the map's entries as string extras; finishes this one when asked. */
    public static void gotoActivity(Activity activity, Class<?> cls, boolean finish, Map<String, ?> extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            for (Map.Entry<String, ?> e : extras.entrySet()) intent.putExtra(e.getKey(), String.valueOf(e.getValue()));
        }
        activity.startActivity(intent);
        if (finish) activity.finish();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 11 digits starting with 1. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /** 15 digits, or 17 digits and a digit or X. */
    public static boolean isIDCard(String id) {
        return id != null && id.matches("\\d{15}|\\d{17}[\\dXx]");
    }
}
