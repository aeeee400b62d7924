/*
 * Reads versionName of this app's own package from the PackageManager. Returns an empty string
 * when the lookup throws NameNotFoundException.
 */
package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** The installed app's version name. */
public class APKVersionCodeUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
