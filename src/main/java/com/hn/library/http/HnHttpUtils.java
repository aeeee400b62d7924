/*
 * Sends form POSTs and query GETs to the live API through the shared OkHttp client, with the
 * current live user's uid always added first. send enqueues each call and posts every outcome to
 * the main thread. A network failure or an HTTP status of 400 or more goes to hnErr, and any other
 * body goes to onBody, which parses the envelope.
 */
package com.hn.library.http;

import android.os.Handler;
import android.os.Looper;

import com.hn.library.global.HnUrl;
import com.hn.library.HnBaseApplication;
import com.loopj.android.http.RequestParams;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Map;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.utils.URLEncodedUtils;

import net.selrozo.b2b2c.android.util.OkHttpUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests of the live API (paths relative to HnUrl.BASE_URL; the host goes through the
 * street.devBaseUrl setting). The logged-in live user's id travels as "uid". The tag names the request.
 */
public class HnHttpUtils {
    /**
     * Moves callbacks from OkHttp's worker threads onto the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String url(String path) {
        return OkHttpUtil.devUrl(HnUrl.BASE_URL + path);
    }

    private static String uid() {
        // With no logged-in live user, uid is sent as an empty value rather than left out.
        return HnBaseApplication.getmUserBean() == null ? "" : HnBaseApplication.getmUserBean().getUser_id();
    }

    public static void postRequest(String path, RequestParams params, String tag, HnResponseHandler<?> handler) {
        // uid is added first; if params also holds a uid, both values are sent.
        FormBody.Builder form = new FormBody.Builder().add("uid", uid());
        if (params != null) {
            // The params' own form encoding, read back: a value may hold '&' or '='.
            try {
                // getEntity(null) builds the params' URL-encoded form body. Parsing it back yields
                // decoded name and value pairs, which FormBody encodes again.
                for (NameValuePair pair : URLEncodedUtils.parse(params.getEntity(null))) form.add(pair.getName(), pair.getValue());
            } catch (IOException e) {
                // An IOException while reading the entity is rethrown unchecked on the caller's
                // thread, before any request is sent.
                throw new IllegalStateException(e);
            }
        }
        send(new Request.Builder().url(url(path)).tag(tag).post(form.build()).build(), handler);
    }

    public static void getRequest(String path, RequestParam params, String tag, HnResponseHandler<?> handler) {
        // HttpUrl.get throws IllegalArgumentException if the built address is not a valid http or
        // https URL, and addQueryParameter encodes each name and value.
        HttpUrl.Builder b = HttpUrl.get(url(path)).newBuilder().addQueryParameter("uid", uid());
        if (params != null) {
            for (Map.Entry<String, String> e : params.params.entrySet()) b.addQueryParameter(e.getKey(), e.getValue());
        }
        send(new Request.Builder().url(b.build()).tag(tag).get().build(), handler);
    }

    private static void send(Request request, final HnResponseHandler<?> handler) {
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The NET_ERROR code lets handlers tell a network failure apart from a server's
                // own code.
                MAIN.post(() -> handler.hnErr(HnResponseHandler.NET_ERROR, "网络连接失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                final int code = response.code();
                // try-with-resources closes the response once the body is read on the worker
                // thread, so the main thread receives only the string.
                try (Response r = response) {
                    body = r.body().string();
                }
                // An HTTP error (no such API, server fault) is a failure whatever its body holds.
                if (code >= 400) MAIN.post(() -> handler.hnErr(code, "请求失败，请稍后重试"));
                else MAIN.post(() -> handler.onBody(body));
            }
        });
    }
}
