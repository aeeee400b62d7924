/*
 * Sets up the application object at startup: it stores itself in a static field, starts file
 * logging, copies build and environment values into App, and initialises storage. Network setup
 * and the full Umeng SDK start only after the user has agreed to the protocol. Before that, the
 * SDK is only pre-initialised. It also sets XPopup colours and registers an activity-creation
 * callback that adjusts system bars on the image picker and crop screens.
 */
package com.daltano.android.b2b2c

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Environment
import com.gyf.immersionbar.ImmersionBar
import com.daltano.android.b2b2c.common.network.NetworkManager
import com.quanoto.street.infra.base.ui.helper.ActivityStackManager
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.common.utils.NavigationBarUtil
import com.quanoto.street.infra.log.KLLog
import com.quanoto.street.infra.log.LogMgr
import com.quanoto.street.infra.storage.StorageManager
import com.quanoto.street.infra.storage.sp.AppSp
import com.quanoto.street.sdk.umeng.UmengInitHelper
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.lxj.xpopup.XPopup
import com.yalantis.ucrop.UCropActivity
import androidx.core.content.ContextCompat
import java.io.File

class StreetApplication : net.selrozo.b2b2c.android.common.MyShopApplication() {

    companion object {
        /**
         * Assigned first thing in onCreate. Because it is lateinit, reading it earlier throws.
         * UserAccountManager.logout and NetworkManager both depend on it.
         */
        lateinit var instance: StreetApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        val appLogPath =
            File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Street/log").absolutePath
        LogMgr.get.init(getApplicationContext(), false, appLogPath)
        KLLog.d("initApp");
        App._context = getApplicationContext()
        App._appVersion = BuildConfig.VERSION_NAME
        App._appVersionCode = BuildConfig.VERSION_CODE
        App._applicationId = BuildConfig.APPLICATION_ID
        App._buildType = BuildConfig.BUILD_TYPE

        KLLog.d("AppSp.envRoute>>     AppSp.envRoute:" + AppSp.envRoute);
        // Must be set before any user cache key is built, because UserAccountManager includes this
        // value in its key.
        App._env = AppSp.envRoute
        KLLog.d("initApp  id = " + BuildConfig.APPLICATION_ID + "  AppSp.debugEnv = " + AppSp.envRoute)
        StorageManager.get.init(this)

        /**
         * 网络初始化  同意条款后
         */
        if (AppSp.protocolAgreed) {
            // Runs only after the protocol is agreed; instance is already assigned here, which
            // initNetwork's argument needs.
            NetworkManager.getInstance().initNetwork(instance)
        }

        XPopup.setShadowBgColor(ContextCompat.getColor(getApplicationContext(), R.color.color_4E4236_60));
        XPopup.setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.color_white));

        if (AppSp.protocolAgreed) {
            UmengInitHelper.initSdk();
        }else{
            UmengInitHelper.preInitSdk(this);
        }


        //状态栏部分
        ActivityStackManager.register(this,object : ActivityStackManager.CustomCallback{
            // Picker screens get navigation-bar padding, while the crop screen instead gets dark
            // status-bar text through ImmersionBar. Any other activity is left unchanged.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                //图片选择界面适配底部导航栏
                if (activity is PictureSelectorSupporterActivity || activity is PictureSelectorTransparentActivity) {
                    NavigationBarUtil.applyNavigationBarPadding(activity)
                } else if (activity is UCropActivity) {
                    //裁剪界面单独配置 ImmersionBar
                    val immersionBar = ImmersionBar.with(activity)
                    immersionBar.statusBarDarkFont(true)
                    immersionBar.init()
                }
            }

        })
    }

}
