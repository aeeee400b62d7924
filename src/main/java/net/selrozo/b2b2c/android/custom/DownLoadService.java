/*
 * Started service that fetches the APK named by one start request on a background thread. It
 * writes the file to update.apk in the app's external download folder, then opens the package
 * installer on it through the app's FileProvider. Each request calls stopSelf with its own startId
 * after success or failure, and Android stops the service only when that id is the most recent
 * start.
 */
package net.selrozo.b2b2c.android.custom;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new APK named by the "url" extra into the app's download folder, then opens the
 * system installer on it.
 */
public class DownLoadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is not supported.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts a service, so that case is handled the
        // same way as a missing url.
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // The network and file work must stay off the main thread, where onStartCommand runs.
        new Thread(() -> {
            // The name is fixed, so each download overwrites the previous one.
            File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
            // The url goes through OkHttpUtil.devUrl before the request is built, and
            // try-with-resources closes the response on every path.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(OkHttpUtil.devUrl(url)).build()).execute()) {
                // A failed HTTP status or an empty body installs nothing; the service just stops
                // below.
                if (response.isSuccessful() && response.body() != null) {
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        // read returns -1 at end of stream, which ends the loop; only the bytes
                        // actually read are written.
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    }
                    // The installer receives a content URI carrying a read grant, not a file path.
                    // The authority must be the one the app's FileProvider is registered under, or
                    // getUriForFile throws and the catch below takes over.
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
                    // NEW_TASK is required to start an activity from a service context, and the
                    // read grant lets the installer open the URI.
                    startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after success, HTTP failure or an exception alike.
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }
}
