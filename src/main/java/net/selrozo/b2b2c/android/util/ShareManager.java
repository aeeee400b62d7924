/*
 * Shares or saves lists of pictures and saves videos. Each network and file step runs on a new
 * background thread, and the result toast or share intent is posted back through a main-thread
 * Handler. Picture entries pass through picture, which returns the supplied poster for the entry
 * "http" and downloads everything else. Downloads use a fresh OkHttpClient rather than
 * OkHttpUtil's client, so the dev host rewrite is applied explicitly with devUrl.
 */
package net.selrozo.b2b2c.android.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import net.selrozo.b2b2c.android.custom.TToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shares or saves a set of material pictures (and videos). In a picture list the entry "http"
 * stands for the composed poster bitmap; other entries are image urls, fetched first.
 */
public class ShareManager {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ShareManager(Context context) {
        this.context = context;
    }

    /** Sends the pictures to WeChat ("wchat") or QQ ("qq") in one go. */
    public void setShareImage(int flag, List<String> urls, String title, String text, Bitmap bitmap) {
        // The target app is chosen by text alone: "qq" picks the QQ package and anything else the
        // WeChat one. The title, not text, becomes the shared caption.
        String pkg = "qq".equals(text) ? "com.tencent.mobileqq" : "com.tencent.mm";
        new Thread(() -> {
            ArrayList<Uri> uris = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                Bitmap b = picture(urls.get(i), bitmap);
                // Pictures that fail to download or decode are skipped; if all of them fail, the
                // intent still goes out with an empty list.
                if (b == null) continue;
                // Files are named by index, so each share overwrites the files of the previous
                // share at the same positions.
                File f = new File(context.getCacheDir(), "share_" + i + ".jpg");
                try (OutputStream out = new FileOutputStream(f)) {
                    b.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    // The authority must match a FileProvider declared for packageName +
                    // ".fileprovider"; the read-URI flag below lets the receiving app open these
                    // files.
                    uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", f));
                } catch (Exception ignored) {
                }
            }
            // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
            // Activity.
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").setPackage(pkg)
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris).putExtra(Intent.EXTRA_TEXT, title)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            main.post(() -> {
                // When no installed activity handles the intent, a toast asks the user to install
                // the app instead of starting it.
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    TToast.showShort(context, "qq".equals(text) ? "请先安装QQ" : "请先安装微信");
                } else {
                    context.startActivity(intent);
                }
            });
        }).start();
    }

    /** Saves the pictures to the album. */
    public void setSaveImage(List<String> urls, Bitmap bitmap) {
        new Thread(() -> {
            int saved = 0;
            for (String url : urls) if (BitmapUtils.saveImageToGallery(context, picture(url, bitmap))) saved++;
            // saved changes inside the loop, so it is copied into a final variable the lambda can
            // capture. One saved picture out of several already counts as success.
            int n = saved;
            main.post(() -> TToast.showShort(context, n > 0 ? "图片已保存到相册" : "保存失败"));
        }).start();
    }

    /** Saves the video at url to the phone's videos. */
    public void downMp4(String url) {
        new Thread(() -> {
            boolean ok = false;
            ContentValues v = new ContentValues();
            v.put(MediaStore.Video.Media.DISPLAY_NAME, "video_" + System.currentTimeMillis() + ".mp4");
            v.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            try (Response r = new OkHttpClient().newCall(new Request.Builder().url(OkHttpUtil.devUrl(url)).build()).execute()) {
                // A media store row is inserted only for a successful response with a body; ok
                // turns true only after the whole stream has been copied.
                Uri uri = r.isSuccessful() && r.body() != null ? context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v) : null;
                if (uri != null) {
                    try (InputStream in = r.body().byteStream(); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                        ok = true;
                    }
                }
            } catch (Exception ignored) {
            }
            boolean done = ok;
            main.post(() -> TToast.showShort(context, done ? "视频已保存到相册" : "视频保存失败"));
        }).start();
    }

    private static Bitmap picture(String url, Bitmap poster) {
        if ("http".equals(url)) return poster;
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(OkHttpUtil.devUrl(url)).build()).execute()) {
            return r.isSuccessful() && r.body() != null ? BitmapFactory.decodeStream(r.body().byteStream()) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
