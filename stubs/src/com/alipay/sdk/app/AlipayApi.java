// Stand-in for the Alipay SDK (com.alipay.sdk.app), which is not served here: only the members this project calls.
package com.alipay.sdk.app;

import android.content.Context;

public class AlipayApi {
    /** Registers the app with the Alipay app; there is no Alipay app here, so nothing is bound. */
    public static void registerApp(Context context, String appId) {
    }
}
