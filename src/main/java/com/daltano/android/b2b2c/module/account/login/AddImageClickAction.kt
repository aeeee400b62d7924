package com.daltano.android.b2b2c.module.account.login

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.daltano.android.b2b2c.StreetApplication
import com.daltano.android.b2b2c.common.network.NetworkManager
import com.daltano.android.b2b2c.module.main.MainActivity
import com.daltano.android.b2b2c.module.order.reply.reply.ImagePickerResultListener
import com.daltano.android.b2b2c.module.order.reply.reply.ReplyProductAttachImageAdapter
import com.daltano.android.b2b2c.ui.widdget.dialog.BusinessCooperationPopup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.quanoto.street.infra.common.kts.saveToAlbum
import com.quanoto.street.infra.glide.ImageLoadUtil
import com.quanoto.street.infra.glide.listener.OnDownloadPicListener
import com.quanoto.street.infra.storage.sp.AppSp
import com.quanoto.street.sdk.umeng.UmengInitHelper

/**
 * Action handed to a view or popup, picked by [code]. 3: the user agreed to the privacy policy on the
 * splash screen ([owner] is that fragment): the agreement is saved, the network and umeng set-up that the
 * application skipped before agreement runs, and the main screen opens in place of the splash. 1: the
 * review's "add photo" slot ([owner] is the review's photo adapter): the gallery opens for the photos.
 * 18: "save QR code" of the business cooperation popup ([owner]): the QR image is fetched and stored in the
 * album, the popup's [BusinessCooperationPopup.DownloadPicListener] tells how it went.
 */
class AddImageClickAction(private val owner: Any, private val code: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (code) {
            1 -> {
                val fragment = (owner as ReplyProductAttachImageAdapter).attachListener.fragment
                PictureSelector.create(fragment.requireActivity())
                    .openSystemGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .forSystemResult(ImagePickerResultListener(fragment))
            }
            3 -> {
                AppSp.protocolAgreed = true
                NetworkManager.getInstance().initNetwork(StreetApplication.instance)
                UmengInitHelper.initSdk()
                (owner as Fragment).activity?.apply {
                    MainActivity.startWithTab(this, null)
                    finish()
                }
            }
            18 -> {
                val popup = owner as BusinessCooperationPopup
                val listener = BusinessCooperationPopup.DownloadPicListener(popup)
                listener.onProgress(0)
                ImageLoadUtil.getBitmap(popup.context, popup.qrCodeUrl, object : OnDownloadPicListener {
                    override fun onSuccess(bitmap: Bitmap) {
                        if (bitmap.saveToAlbum(popup.context, "${System.currentTimeMillis()}.jpg") != null) {
                            listener.onDownloadComplete()
                        } else {
                            listener.onError("无法写入相册")
                        }
                    }

                    override fun onFail() = listener.onError("无法获取图片")
                })
            }
            else -> {}
        }
    }
}
