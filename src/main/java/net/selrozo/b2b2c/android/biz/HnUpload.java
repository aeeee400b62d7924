/*
 * pickAndUpload opens the picture selector for one image and passes its real path to upload, which
 * sends it with OkHttp. Network callbacks run off the main thread, so every listener call inside
 * the OkHttp callbacks goes through the MAIN handler. The missing-file failure is the exception
 * and is reported directly on the caller's thread. Local failures use code -1; server failures
 * pass on the server's c and m values.
 */
package net.selrozo.b2b2c.android.biz;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hn.library.HnBaseApplication;
import com.hn.library.base.BaseRequestStateListener;
import com.hn.library.global.HnUrl;
import com.hn.library.utils.HnUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.quanoto.street.deps.pic_selector.GlideEngine;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zhy.http.okhttp.OkHttpUtils;

import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Picture uploads of the live biz classes: multipart "file" to a live path. The listener gets
 * requestSuccess(type, url, key) with the answer's d.url, key being the caller's tag of the picture (the url when null).
 */
public final class HnUpload {
    /**
     * This handler is bound to the main looper, so listener callbacks from OkHttp threads reach
     * the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HnUpload() {
    }

    /** Lets the user pick one picture, then uploads it. */
    public static void pickAndUpload(Activity activity, String path, String type, String key, BaseRequestStateListener listener) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.Companion.create()).setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first picked item is uploaded. A null or empty result, like a
                        // cancel, does nothing and tells the listener nothing.
                        if (result != null && !result.isEmpty()) upload(path, result.get(0).getRealPath(), type, key, listener);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public static void upload(String path, String file, String type, String key, BaseRequestStateListener listener) {
        // The file is checked before the body is built; a null path or a missing file fails at
        // once with code -1.
        if (file == null || !new File(file).exists()) {
            if (listener != null) listener.requestFail(type, -1, "图片不存在");
            return;
        }
        // uid falls back to an empty string when no user is stored or its id is null, so the uid
        // form part is never null.
        String uid = HnBaseApplication.getmUserBean() == null ? "" : HnBaseApplication.getmUserBean().getUser_id();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("uid", uid == null ? "" : uid)
                .addFormDataPart("file", new File(file).getName(), RequestBody.create(new File(file), MediaType.parse("image/*"))).build();
        Request request = new Request.Builder().url(OkHttpUtil.devUrl(HnUrl.BASE_URL + path)).post(body).build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> { if (listener != null) listener.requestFail(type, -1, "网络连接失败，请稍后重试"); });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s;
                // try-with-resources closes the response once the body is read, even if reading
                // throws.
                try (Response r = response) {
                    s = r.body().string();
                }
                MAIN.post(() -> {
                    // With no listener, the answer is dropped without being parsed.
                    if (listener == null) return;
                    try {
                        JsonObject o = HnUtils.gson.fromJson(s, JsonObject.class);
                        // A c of 0 means success, and d.url is taken from the answer. Any other c
                        // is passed on with the server's message m. Example: {c:0, d:{url:u}} with
                        // a null key gives requestSuccess(type, u, u).
                        if (o.get("c").getAsInt() == 0) {
                            String url = o.getAsJsonObject("d").get("url").getAsString();
                            listener.requestSuccess(type, url, key == null ? url : key);
                        }
                        else listener.requestFail(type, o.get("c").getAsInt(), o.get("m").getAsString());
                    } catch (RuntimeException e) {
                        // Any RuntimeException while parsing becomes a requestFail with code -1.
                        // That includes bad JSON, an absent c, d or url, or a JSON null where a
                        // string is read.
                        listener.requestFail(type, -1, "数据解析错误");
                    }
                });
            }
        });
    }
}
