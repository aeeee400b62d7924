/*
 * Returns true when READ_CONTACTS is held. Otherwise it starts the system request and returns
 * false; the user's answer arrives later in the activity's onRequestPermissionsResult under the
 * given requestCode.
 */
package net.selrozo.b2b2c.android.common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** The contacts permission: true when held; otherwise it is asked for with requestCode. */
public class ContactsUtil {
    public static boolean isReadContactsPermission(Activity activity, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
            return true;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
        return false;
    }
}
