// Stand-in for Toast (com.hjq.toast), which is not served here: only the member this project calls; it shows
// a plain Android toast from the running application.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public class ToastUtils {
    public static void show(CharSequence text) {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
