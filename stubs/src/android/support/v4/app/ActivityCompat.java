// Stand-in for the old support library's ActivityCompat, which ARouter 1.5.2 (built against it) calls to start
// activities. The served support-compat AAR can't sit beside AndroidX here (its resources redefine AndroidX core's
// attributes); a Gradle build rewrites these references to AndroidX (Jetifier): the same forwarding, members ARouter
// calls only.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
