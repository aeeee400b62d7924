/*
 * Shows a short toast built on the application context instead of the context passed in.
 */
package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public class ToastUtil {
    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
