// Stand-in for the Umeng share/sign-in SDK, which is not served here: only the members this project calls.
// There is no third-party sign-in on this machine: every authorization reports cancel, unless a test
// has set the data the next authorization answers with (setNextAuthResult).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private static Map<String, String> nextAuthResult;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /** For tests: the data the next authorization completes with (null = cancel). */
    public static synchronized void setNextAuthResult(Map<String, String> data) {
        nextAuthResult = data;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authorize(platform, listener);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authorize(platform, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops the authorization of the platform: the stand-in keeps none, so it completes at once. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, 1, new java.util.HashMap<>()));
        }
    }

    private void authorize(final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data;
        synchronized (UMShareAPI.class) {
            data = nextAuthResult;
            nextAuthResult = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (data == null) listener.onCancel(platform, 0);
            else listener.onComplete(platform, 0, data);
        });
    }
}
