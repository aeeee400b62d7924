/*
 * Wraps the Umeng analytics and one-key login verification SDKs behind one object. preInitSdk and
 * initSdk resolve the channel from manifest metadata into App._channel. Full analytics startup and
 * every analytics forwarding method are gated on AppSp.protocolAgreed. The verify helper is
 * created lazily by accelerateLoginPage or getUMVerifyHelper, with one shared token listener that
 * fans results out to all registered OnKeyLoginTokenResultListener instances.
 */
package com.quanoto.street.sdk.umeng

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.log.KLLog
import com.quanoto.street.infra.storage.sp.AppSp
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.uyumao.sdk.UYMManager

object UmengInitHelper {
    const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
    const val APP_VERIFY_KEY = ""
    private var mUMVerifyHelper: UMVerifyHelper? = null
    /**
     * Registered receivers of token results; the shared UMTokenResultListener iterates this list
     * on each callback.
     */
    private val listeners = mutableListOf<OnKeyLoginTokenResultListener>()

    /**
     * Reads UMENG_CHANNEL from the manifest metadata and converts non-string values with toString.
     * It returns null when the metadata or the entry is absent or the package lookup fails.
     */
    private fun getChannel(): String? {
        try {
            val packageManager = App.context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(App.context.packageName, PackageManager.GET_META_DATA);
            val metaData = applicationInfo.metaData
            metaData?.let {
                val any = it.get("UMENG_CHANNEL")
                return if (any is String) {
                    any
                }else{
                    any?.toString()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    fun preInitSdk(context: Context) {
        val umengChannel = getChannel()
        // An empty or missing channel is recorded as "official", but the raw nullable value is
        // still passed to preInit.
        App._channel=if(umengChannel.isNullOrEmpty()) "official"else umengChannel
        Log.d("UMENG","UMENG-----preInitSdk>> UMENG_CHANNEL  $umengChannel")
        //初始化友盟SDK，建议在Application中进行初始化
        UMConfigure.preInit(
                context,
                UMENG_APP_KEY,
                umengChannel
        )
    }

    private var mTokenResultListener: UMTokenResultListener? = null

    var perTokenRet: UMTokenRet? = null

    /**
     * Builds the token listener and the verify helper only while each is still null, so repeated
     * calls reuse them. The listener must exist before the helper is created, because getInstance
     * binds it.
     */
    private fun initVerify() {
        if(mTokenResultListener==null) {
            mTokenResultListener = object : UMTokenResultListener {
                override fun onTokenFailed(msg: String?) {
                    KLLog.d("UMENG---------onTokenFailed" + msg)
                    listeners.forEach {
                        it.onTokenFailed(msg)
                    }
                }

                override fun onTokenSuccess(msg: String?) {
                    KLLog.d("UMENG-------onTokenSuccess" + msg)
                    listeners.forEach {
                        it.onTokenSuccess(msg)
                    }
                }

            }
        }
        if(mUMVerifyHelper==null) {
            mUMVerifyHelper = UMVerifyHelper.getInstance(App._context, mTokenResultListener)
            mUMVerifyHelper?.setAuthSDKInfo(APP_VERIFY_KEY)
            mUMVerifyHelper?.setLoggerEnable(App._showDebug)
            // 2: login service type
            mUMVerifyHelper?.checkEnvAvailable(2)
        }
    }

    /**
     * 为了让登录界面尽快打开，我们可以在调用登录接口之前先调用该接口。
     *
     */
    fun accelerateLoginPage(timeoutMillis: Int = 5000, resultListener: UMPreLoginResultListener) {
        if(mUMVerifyHelper==null) {
            initVerify()
        }
        // If the helper is still null after initialization, the call is skipped without notice.
        mUMVerifyHelper?.accelerateLoginPage(timeoutMillis,resultListener)

    }

    /**
     * The same instance added twice receives each result twice, and remove drops only one
     * occurrence.
     */
    public fun addLoginResultListener(listener: OnKeyLoginTokenResultListener){
        listeners.add(listener)
    }

    public fun removeLoginResultListener(listener: OnKeyLoginTokenResultListener){
        listeners.remove(listener)
    }

    /**
     * Initializes on demand; the !! throws NullPointerException if the helper is still null
     * afterwards.
     */
    fun getUMVerifyHelper(): UMVerifyHelper {
        if(mUMVerifyHelper==null) {
            initVerify()
        }
        return mUMVerifyHelper!!
    }

    /**
     * Always runs preInitSdk first. UYMManager init, full UMConfigure.init and the policy grant
     * happen only once the protocol is agreed.
     */
    fun initSdk() {
        preInitSdk(App.context)
        if (AppSp.protocolAgreed) {
            //必现在协议通过后调用
            UYMManager.getInstance().init(App.context)

            val umengChannel = getChannel()
            App._channel=if(umengChannel.isNullOrEmpty()) "official"else umengChannel
            Log.d("UMENG","UMENG-----preInitSdk>> UMENG_CHANNEL  $umengChannel")


            UMConfigure.setLogEnabled(App._showDebug)
            //初始化友盟SDK，建议在Application中进行初始化
            UMConfigure.init(
                    App.context,
                    UMENG_APP_KEY,
                    umengChannel,
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
            )

            UMConfigure.submitPolicyGrantResult(App.context, true)
            //正式版本必须设置为 LEGACY_MANUAL 模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL)
        }

    }


    /**
     * The analytics calls below are dropped until AppSp.protocolAgreed is true.
     */
    fun onProfileSignIn(loginType: String, account: String) {

        if (AppSp.protocolAgreed)
            MobclickAgent.onProfileSignIn(loginType, account)
    }


    fun onEvent(context: Context, eventId: String, map: Map<String, Any>) {
        if (AppSp.protocolAgreed)
            MobclickAgent.onEventObject(context, eventId, map)
    }

    fun onPause(context: Context) {

        if (AppSp.protocolAgreed)
            MobclickAgent.onPause(context)
    }

    fun onResume(context: Context) {
        if (AppSp.protocolAgreed)
            MobclickAgent.onResume(context)
    }

    /**
     * Same gate as the map overload, but it sends the event with no attributes.
     */
    fun onEvent(context: Context, eventId: String) {
        if (AppSp.protocolAgreed)
            MobclickAgent.onEvent(context, eventId)
    }


}
