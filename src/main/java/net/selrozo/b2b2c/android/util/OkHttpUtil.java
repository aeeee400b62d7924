package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Async GET/POST of the Java part on one OkHttpClient (shared with okhttputils). The answer goes to
 * the BeanCallback on the main thread; the context is the callback's toast context and the request tag.
 * When the system property street.devBaseUrl is set, every absolute URL is sent to that base instead
 * of the host it names (see devUrl).
 */
public class OkHttpUtil {
    public static final String DEV_BASE_URL = "street.devBaseUrl";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request request = chain.request();
                String url = devUrl(request.url().toString());
                return chain.proceed(request.newBuilder().url(url).build());
            })
            .build();

    static {
        OkHttpUtils.initClient(CLIENT);
    }

    public static class Param {
        String key;
        String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * The URL with its scheme and host replaced by the street.devBaseUrl setting (when set), so that
     * every host the code names reaches the server on this machine.
     */
    public static String devUrl(String url) {
        String base = System.getProperty(DEV_BASE_URL);
        if (TextUtils.isEmpty(base) || url == null) return url;
        HttpUrl parsed = HttpUrl.parse(url);
        HttpUrl target = HttpUrl.parse(base);
        if (parsed == null || target == null) return url;
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    public static void getAsyn(Context context, String url, BeanCallback<?> callback) {
        getAsyn(context, url, callback, new Param[0]);
    }

    public static void getAsyn(Context context, String url, BeanCallback<?> callback, Map<String, String> params) {
        HttpUrl.Builder b = HttpUrl.get(devUrl(url)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) b.addQueryParameter(e.getKey(), nonNull(e.getValue()));
        }
        send(context, new Request.Builder().url(b.build()).get(), callback);
    }

    public static void getAsyn(Context context, String url, BeanCallback<?> callback, Param... params) {
        HttpUrl.Builder b = HttpUrl.get(devUrl(url)).newBuilder();
        for (Param p : params) b.addQueryParameter(p.key, nonNull(p.value));
        send(context, new Request.Builder().url(b.build()).get(), callback);
    }

    public static void postAsyn(Context context, String url, BeanCallback<?> callback) {
        postAsyn(context, url, callback, new Param[0]);
    }

    public static void postAsyn(Context context, String url, BeanCallback<?> callback, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), nonNull(e.getValue()));
        }
        send(context, new Request.Builder().url(devUrl(url)).post(form.build()), callback);
    }

    public static void postAsyn(Context context, String url, BeanCallback<?> callback, Param... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Param p : params) form.add(p.key, nonNull(p.value));
        send(context, new Request.Builder().url(devUrl(url)).post(form.build()), callback);
    }

    /** Multipart upload: the file under fileKey plus the text params. */
    public static void postAsyn(Context context, String url, BeanCallback<?> callback, String fileKey, File file, Param... params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Param p : params) body.addFormDataPart(p.key, nonNull(p.value));
        body.addFormDataPart(fileKey, file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")));
        send(context, new Request.Builder().url(devUrl(url)).post(body.build()), callback);
    }

    private static String nonNull(String v) {
        return v == null ? "" : v;
    }

    private static void send(Context context, Request.Builder request, BeanCallback<?> callback) {
        callback.setContext(context);
        new RequestCall(request.tag(context).build()).execute(callback);
    }
}
