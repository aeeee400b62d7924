/*
 * Builds a WeChat mini-program card from a web page url, the page path inside the mini program, a
 * drawable thumbnail, a title and a description, and shares it through the share library's
 * ShareAction. The shorter overload shares without a result listener.
 */
package net.selrozo.b2b2c.android.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

/** Shares a WeChat mini-program card: web fallback url, page path in the mini program, thumbnail, title, text. */
public class ShareMiniProgramUtils {
    public static void shareMiniProgram(Context context, String url, String path, int thumbRes, String title, String description) {
        shareMiniProgram(context, url, path, thumbRes, title, description, null);
    }

    public static void shareMiniProgram(Context context, String url, String path, int thumbRes, String title, String description,
                                        UMShareListener listener) {
        UMMin min = new UMMin(url);
        min.setThumb(new UMImage(context, thumbRes));
        min.setTitle(title);
        min.setDescription(description);
        min.setPath(path);
        // The context is cast to Activity, so callers must pass an Activity; the platform is
        // always WeChat.
        new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(min).setCallback(listener).share();
    }
}
