package com.daltano.android.b2b2c.module.account.login

import androidx.fragment.app.Fragment
import com.daltano.android.b2b2c.StreetApplication
import com.daltano.android.b2b2c.common.network.NetworkManager
import com.daltano.android.b2b2c.module.main.MainActivity
import com.daltano.android.b2b2c.module.order.reply.reply.ImagePickerResultListener
import com.daltano.android.b2b2c.module.order.reply.reply.ReplyProductAttachImageAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.quanoto.street.infra.storage.sp.AppSp
import com.quanoto.street.sdk.umeng.UmengInitHelper

/**
 * Action handed to a view or popup, picked by [code]. 3: the user agreed to the privacy policy on the
 * splash screen ([owner] is that fragment): the agreement is saved, the network and umeng set-up that the
 * application skipped before agreement runs, and the main screen opens in place of the splash. 1: the
 * review's "add photo" slot ([owner] is the review's photo adapter): the gallery opens for the photos.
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
            else -> {}
        }
    }
}
