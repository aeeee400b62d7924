package net.selrozo.b2b2c.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

/**
 * Shares a WeChat mini-program card: web url (for old clients), page path, thumb, title and text.
 */
public class ShareMiniProgramUtils {

    public static void shareMiniProgram(Context context, String url, String path, int thumbRes, String title, String description) {
        shareMiniProgram(context, url, path, thumbRes, title, description, null);
    }

    public static void shareMiniProgram(Context context, String url, String path, int thumbRes, String title, String description, UMShareListener listener) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        if (!(context instanceof Activity)) return;
        UMMin min = new UMMin(url);
        min.setThumb(new UMImage(context, thumbRes));
        min.setTitle(title);
        min.setDescription(description);
        min.setPath(path);
        min.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
        new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(min).setCallback(listener).share();
    }
}
