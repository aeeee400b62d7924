/*
 * Checks one or more runtime permissions as a group. If any is missing and the context is an
 * Activity, the whole group is requested under a fixed code, so the activity's result callback can
 * tell the three requests apart. From a context that is not an Activity, a check only returns
 * false.
 */
package net.selrozo.b2b2c.android.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Runtime permission checks: each returns whether granted, and asks for the permission when not. */
public class PermissionHelper {
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 101;
    public static final int USE_CAMERA = 102;
    public static final int LOCATION_REQUEST_CODE = 103;

    private static boolean check(Context context, int requestCode, String... permissions) {
        boolean granted = true;
        for (String p : permissions) {
            // Every permission is checked, with no early exit. If one is missing, all of them are
            // requested, including those already granted.
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (!granted && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        }
        return granted;
    }

    public static boolean checkStoragePermission(Context context) {
        return check(context, WRITE_EXTERNAL_STORAGE_REQUEST_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean checkLocationPermission(Context context) {
        return check(context, LOCATION_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean checkCameraPermission(Context context) {
        // The camera check also requires storage write. Both must be granted to return true.
        return check(context, USE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
