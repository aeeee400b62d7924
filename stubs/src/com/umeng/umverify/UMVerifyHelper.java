// Stand-in for the umeng SDK, which is not served here: only the members this project calls. Analytics are
// not sent anywhere: every call is accepted and does nothing.
// One-key login is a sign-in service: the stand-in reports a failed (unavailable) token request.
package com.umeng.umverify;

import android.content.Context;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

public class UMVerifyHelper {
    private final UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void checkEnvAvailable(int type) {
        if (listener != null) {
            listener.onTokenFailed("one-key login is not available");
        }
    }

    public void accelerateLoginPage(int timeoutMillis, UMPreLoginResultListener listener) {
    }
}
