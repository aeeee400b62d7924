package net.selrozo.b2b2c.android.custom;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Toasts through the application context, so a finishing screen can still show one. */
public class TToast {
    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
