package net.selrozo.b2b2c.android.biz;

import android.os.Handler;
import android.os.Looper;

import com.hn.library.HnBaseApplication;
import com.hn.library.base.BaseRequestStateListener;
import com.hn.library.global.HnUrl;
import com.hn.library.utils.HnUtils;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Picture uploads of the live biz classes: multipart "file" to a live path; the answer's d.url goes to the listener. */
final class HnUpload {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HnUpload() {
    }

    static void upload(String path, String file, String type, BaseRequestStateListener listener) {
        if (file == null || !new File(file).exists()) {
            if (listener != null) listener.requestFail(type, -1, "图片不存在");
            return;
        }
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
                try (Response r = response) {
                    s = r.body().string();
                }
                MAIN.post(() -> {
                    if (listener == null) return;
                    try {
                        JsonObject o = HnUtils.gson.fromJson(s, JsonObject.class);
                        if (o.get("c").getAsInt() == 0)
                            listener.requestSuccess(type, s, o.getAsJsonObject("d").get("url").getAsString());
                        else listener.requestFail(type, o.get("c").getAsInt(), o.get("m").getAsString());
                    } catch (RuntimeException e) {
                        listener.requestFail(type, -1, "数据解析错误");
                    }
                });
            }
        });
    }
}
