package net.selrozo.b2b2c.android.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

/**
 * Update prompt for a newer APK: "update" starts DownLoadService on the APK's url. One prompt at a
 * time; miss() closes it.
 */
public class UpdateManager {
    private static Dialog sDialog;
    private final Context context;
    private final String apkUrl;

    public UpdateManager(Context context, String apkUrl) {
        this.context = context;
        this.apkUrl = apkUrl;
    }

    public void checkUpdateInfo(String msg) {
        miss();
        sDialog = new AlertDialog.Builder(context).setTitle("软件版本更新").setMessage(msg)
                .setPositiveButton("立即更新", (d, w) -> context.startService(new Intent(context, DownLoadService.class).putExtra("url", apkUrl)))
                .setNegativeButton("以后再说", null).create();
        sDialog.show();
    }

    public static void miss() {
        if (sDialog != null && sDialog.isShowing()) sDialog.dismiss();
        sDialog = null;
    }
}
