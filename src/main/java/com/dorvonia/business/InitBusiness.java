/*
 * Starts the Tencent IM SDK using a cached static SDK config. Both start overloads lead to
 * initImsdk. The one-argument form uses log level 3 and the last configured app id, which stays -1
 * until a three-argument call sets one. Each call runs TIMManager init again and installs a new
 * user config.
 */
package com.dorvonia.business;

import android.content.Context;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;

public class InitBusiness {
    private static final String TAG = InitBusiness.class.getSimpleName();

    private static TIMSdkConfig sdkConfig;

    /**
     * The id the cached sdkConfig was built with; -1 means none has been set.
     */
    private static int configuredSdkAppid = -1;

    private InitBusiness() {
    }

    /**
     * 初始化imsdk
     * @param context
     */
    public static void start(Context context) {
        initImsdk(context, 3, configuredSdkAppid);
    }

    public static void start(Context context, int logLevel, int sdkAppid) {
        initImsdk(context, logLevel, sdkAppid);
    }

    /**
     * 初始化imsdk，私有方法
     * @param context
     * @param logLevel
     * @param sdkAppid
     */
    private static void initImsdk(Context context, int logLevel, int sdkAppid) {
        // The config is rebuilt whenever the sdkAppid changes; log level updates on every call.
        if (sdkConfig == null || configuredSdkAppid != sdkAppid) {
            sdkConfig = new TIMSdkConfig(sdkAppid);
            configuredSdkAppid = sdkAppid;
        }
        sdkConfig.setLogLevel(logLevel);
        sdkConfig.enableLogPrint(true);

        // This runs after the log settings are applied, so the SDK starts with them.
        TIMManager.getInstance().init(context, sdkConfig);

        // Read receipts are turned on in the user config, which is set after init.
        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.setReadReceiptEnabled(true);
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                
            }

            @Override
            public void onUserSigExpired() {
                
            }
        });

        TIMManager.getInstance().setUserConfig(userConfig);
    }
}
