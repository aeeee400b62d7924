package com.hn.library.http;

import android.app.Activity;

import com.hn.library.utils.HnUtils;

/**
 * Answer handler of the live API: the body is parsed into model (a {c,m,d} envelope); c == 0 calls
 * hnSuccess(raw body), any other c calls hnErr(c, m); a network or parse failure calls hnErr too.
 */
public abstract class HnResponseHandler<T extends BaseResponseModel> {
    public static final int NET_ERROR = -1;
    protected final Class<T> clazz;
    protected Activity activity;
    public T model;

    public HnResponseHandler(Class<T> clazz) {
        this.clazz = clazz;
    }

    public HnResponseHandler(Activity activity, Class<T> clazz) {
        this.activity = activity;
        this.clazz = clazz;
    }

    public abstract void hnSuccess(String response);

    public abstract void hnErr(int errCode, String msg);

    /** Runs on the main thread with the body of an answer. */
    void onBody(String body) {
        try {
            model = HnUtils.gson.fromJson(body, clazz);
        } catch (RuntimeException e) {
            model = null;
        }
        if (model == null) {
            hnErr(NET_ERROR, "数据解析错误");
        } else if (model.getC() == 0) {
            hnSuccess(body);
        } else {
            hnErr(model.getC(), model.getM());
        }
    }
}
