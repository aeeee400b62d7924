// Stand-in for the umeng SDK, which is not served here: only the members this project calls. Analytics are
// not sent anywhere: every call is accepted and does nothing.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String msg);

    void onTokenFailed(String msg);
}
