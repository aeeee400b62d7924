package net.selrozo.b2b2c.android.util;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;

import okhttp3.Call;

/**
 * Callback of the Java part's requests (also handed to okhttputils' execute). onResponse reads the
 * envelope {"code":200,"datas":...}: code 200 calls response(T) with datas (as JSON text when T is
 * String, else parsed into T); any other code calls fail(datas.error). Network failures reach onError.
 */
public abstract class BeanCallback<T> extends StringCallback {
    protected String TAG = getClass().getSimpleName();
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public abstract void response(T t);

    @Override
    public void onResponse(String raw, int id) {
        JsonObject envelope;
        try {
            envelope = JsonParser.parseString(raw).getAsJsonObject();
        } catch (RuntimeException e) {
            fail("数据解析错误");
            return;
        }
        JsonElement code = envelope.get("code");
        JsonElement datas = envelope.get("datas");
        if (code != null && !code.isJsonNull() && code.getAsInt() == 200) {
            response(parse(datas));
        } else {
            String error = datas != null && datas.isJsonObject() && datas.getAsJsonObject().has("error")
                    ? datas.getAsJsonObject().get("error").getAsString() : null;
            fail(error == null ? "请求失败" : error);
        }
    }

    @SuppressWarnings("unchecked")
    private T parse(JsonElement datas) {
        Type type = valueType();
        if (type == String.class) {
            if (datas == null || datas.isJsonNull()) return (T) "";
            return (T) (datas.isJsonPrimitive() ? datas.getAsString() : datas.toString());
        }
        if (datas == null || datas.isJsonNull()) return null;
        return JsonUtil.gson.fromJson(datas, type);
    }

    /** T as the subclass names it (String when it cannot be told). */
    private Type valueType() {
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != BeanCallback.class) c = c.getSuperclass();
        if (c != null && c.getGenericSuperclass() instanceof ParameterizedType) {
            Type t = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            if (t instanceof Class || t instanceof ParameterizedType) return t;
        }
        return String.class;
    }

    /** The server answered with an error: its message is shown. */
    public void fail(String error) {
        TToast.showShort(context, error);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (call == null || !call.isCanceled()) TToast.showShort(context, "网络连接失败，请稍后重试");
    }
}
