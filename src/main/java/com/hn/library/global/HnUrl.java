package com.hn.library.global;

import android.text.TextUtils;

import net.selrozo.b2b2c.android.util.OkHttpUtil;

/** Addresses of the live API: its base and its image host. */
public class HnUrl {
    public static final String BASE_URL = "https://api.liveshop.example/v2";
    public static final String IMAGE_URL = "https://image.shop.example/";

    /** An image path completed with the image host (absolute URLs stay as they are). */
    public static String setImageUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String full = url.startsWith("http") ? url : IMAGE_URL + (url.startsWith("/") ? url.substring(1) : url);
        return OkHttpUtil.devUrl(full);
    }

    public static String setImageUri(String url) {
        return setImageUrl(url);
    }
}
