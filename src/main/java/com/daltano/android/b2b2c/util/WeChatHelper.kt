/*
 * Wraps the WeChat OpenSDK IWXAPI as a singleton whose companion creates and registers the api
 * once in getInstance. The instance methods build request objects for customer service chat, mini
 * program launch, login auth and image sharing, and send them through that shared api. Until
 * getInstance has run, api is null, so these methods send nothing or only show a toast. Image
 * sharing runs in a main-thread coroutine and chooses by wxAppSupportAPI. It either embeds the
 * bitmap in the message or writes a JPEG to external cache and shares a content Uri that WeChat is
 * allowed to read.
 */
package com.daltano.android.b2b2c.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.common.utils.BitmapUtils
import com.quanoto.street.infra.common.utils.FileUtils
import com.quanoto.street.infra.log.KLLog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 微信相关辅助类
 */
class WeChatHelper {

    /**
     * 生成一个事务 id 字符串，每次分享时这个值需不同，因此在这个字段后加上时间戳。
     * @param type 区分不同的分享类型，格式为：类型+当前时间戳
     * @return 事物id
     */
    private fun buildTransactionId(type: String): String {
        // For example, type "img" gives "img" followed by the current millisecond count, so two
        // shares in different milliseconds get different ids.
        return type + System.currentTimeMillis()
    }

    /**
     * When api is missing or the supported API level is below the threshold, this returns silently
     * with no toast.
     */
    fun openCustomerServiceChat() {
        // 微信版本需支持客服会话
        if (api != null && api!!.wxAppSupportAPI >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req().apply {
                corpId = "YOUR_WECOM_CORP_ID"
                url = "YOUR_CUSTOMER_SERVICE_ID"
            }
            api?.sendReq(req)
            KLLog.d("跳转微信客服>>--------------- corpId: ${req.corpId}   req.url: ${req.url}")
        }
    }

    fun launchMiniProgram(orderNo: String, payPrice: String?) {
        if (api != null && api!!.isWXAppInstalled) {
            val req = WXLaunchMiniProgram.Req().apply {
                userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
                // The values are inserted by string templates, so a null payPrice becomes the text
                // null in the query.
                path =
                    "pages/goods/order_payment/index?isFromApp=1&orderNo=$orderNo&payPrice=$payPrice"
                // 0: 正式版, 2: 体验版
                miniprogramType =
                    if (App._env == App.EnvConstant.ENV_ONLINE) 0 else 2
            }
            api?.sendReq(req)
        } else {
            showToast("未检测到有安装微信!")
        }
    }

    fun sendAuthRequest() {
        if (api == null || !api!!.isWXAppInstalled) {
            showToast("未检测到有安装微信!")
        } else {
            val req = SendAuth.Req().apply {
                // The snsapi_userinfo scope asks for authorization to read the user's profile. The
                // state string is carried with the request.
                scope = "snsapi_userinfo"
                state = "street_demo_test"
            }
            api?.sendReq(req)
        }
    }

    fun shareImage2Wx4Path(bitmap: Bitmap, scene: Int) {
        val supervisorJob = SupervisorJob()
        // The file write happens on the IO dispatcher inside save2SharePath, while sendReq runs on
        // the main thread.
        CoroutineScope(Dispatchers.Main + supervisorJob).launch {
            val app = api ?: return@launch
            // 低版本微信直接分享位图，否则先保存为文件再通过 Uri 分享
            if (app.wxAppSupportAPI <= 654314752) {
                // At or below the threshold the bitmap is embedded directly and no file is
                // written.
                sendBitmapToWx(bitmap, scene)
                return@launch
            }
            try {
                val imgPath = save2SharePath(App.context, bitmap)
                // A null path, meaning no external cache dir or a failed write, falls back to
                // embedding the bitmap.
                if (imgPath != null) {
                    val imgUri = FileUtils.getUriForFile(App.context, imgPath.path)
                    // Read permission on the Uri is granted to the WeChat package so that app can
                    // open the file behind it.
                    App.context.grantUriPermission(
                        "com.tencent.mm", imgUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    val imgObj = WXImageObject().apply { imagePath = imgUri.toString() }
                    val msg = WXMediaMessage(imgObj)
                    val req = SendMessageToWX.Req().apply {
                        transaction = buildTransactionId("img")
                        message = msg
                        this.scene = scene
                    }
                    api?.sendReq(req)
                } else {
                    sendBitmapToWx(bitmap, scene)
                }
            } catch (e: Exception) {
                // Failures are only logged, so the caller gets no signal and nothing is shared.
                KLLog.e(e.message ?: "")
            }
        }
    }

    /**
     * Sends the pixels inside the message, so it does not depend on file storage or Uri
     * permissions.
     */
    private fun sendBitmapToWx(bitmap: Bitmap, scene: Int) {
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage().apply {
            mediaObject = imgObj
        }
        // The thumbnail is squashed to 150 by 150 whatever the aspect ratio, and it is skipped for
        // a recycled bitmap.
        if (!bitmap.isRecycled) {
            val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
            msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true)
        }
        val req = SendMessageToWX.Req().apply {
            transaction = buildTransactionId("img")
            message = msg
            this.scene = scene
        }
        api?.sendReq(req)
    }

    private val fileNamePart = "share"
    /**
     * Every share writes the same share/share.jpg under external cache, so each new image
     * overwrites the previous one.
     */
    private val fileName = "$fileNamePart.jpg"
    private suspend fun save2SharePath(context: Context, image: Bitmap): File? =
        withContext(Dispatchers.IO) {
            val directory: File? = context.externalCacheDir
            if (directory != null) {
                try {
                    val filePath =
                        directory.absolutePath + File.separator + fileNamePart + File.separator
                    val savePath: File = File(filePath)
                    if (!savePath.exists()) {
                        // mkdir creates only one level, which is enough because its parent is the
                        // existing external cache directory.
                        savePath.mkdir()
                    }
                    val image0 = File(savePath, fileName)
                    FileOutputStream(image0).use {
                        // Quality 100 keeps the most detail, and use closes the stream even if
                        // compress throws.
                        image.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    }
                    return@withContext image0
                } catch (e: Exception) {
                    KLLog.e("BitmapSaver","Error occurred while saving bitmap",e)
                    return@withContext null
                }
            } else return@withContext null
        }

    companion object {

        /**
         * Both fields are static, so every instance method reads the one api created in
         * getInstance.
         */
        private var api: IWXAPI? = null
        private var instance: WeChatHelper? = null

        /**
         * 获取单列类
         */
        fun getInstance(context: Context): WeChatHelper {
            // Only the first call's context is used to create the api, and later contexts are
            // ignored.
            if (instance == null) {
                instance = WeChatHelper()
                // The true argument turns on the SDK's signature check. registerApp links the app
                // id before any request is sent.
                api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
                api?.registerApp("YOUR_WECHAT_APP_ID")
            }
            return instance!!
        }
    }
}
