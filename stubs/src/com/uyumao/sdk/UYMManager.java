// Stand-in for the umeng SDK, which is not served here: only the members this project calls. Analytics are
// not sent anywhere: every call is accepted and does nothing.
package com.uyumao.sdk;

import android.content.Context;

public class UYMManager {
    private static final UYMManager INSTANCE = new UYMManager();

    public static UYMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
