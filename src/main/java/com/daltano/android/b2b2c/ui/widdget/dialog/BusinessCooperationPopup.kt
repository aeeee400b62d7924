/*
 * A centered popup that shows a business email and a QR code image loaded from qrCodeUrl, with two
 * debounced taps: copy email hands AlertActionCallback the popup and its binding, and save QR code
 * hands AddImageClickAction the popup. DownloadPicListener turns download progress, failure and
 * completion into toasts and closes the popup only when the download completes.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog

import android.content.Context

import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.DialogBusinessCooperationBinding
import com.daltano.android.b2b2c.module.account.login.AddImageClickAction
import com.daltano.android.b2b2c.module.settings.AlertActionCallback
import com.quanoto.street.infra.base.ui.popup.BindingCenterPopup
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.DownloadManagerUtil
import com.quanoto.street.infra.glide.ImageLoadUtil
import net.selrozo.b2b2c.android.util.OkHttpUtil

class BusinessCooperationPopup(context: Context) :
    BindingCenterPopup<DialogBusinessCooperationBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_business_cooperation
    }

    /** The QR code shown and saved; through the street.devBaseUrl setting (this machine's server) when it is set. */
    val qrCodeUrl: String = OkHttpUtil.devUrl("https://images.example/public/business_cooperation.jpg")

    override fun initView() = with(binding) {
        emailText.setText("business@mail.example")
        ImageLoadUtil.loadImage(
            qrCodeUrl,
            qrCodeImage
        )
        copyEmailText.clickNoRepeat {
            AlertActionCallback(5, binding, this@BusinessCooperationPopup).invoke(it)
        }
        saveQrCodeText.clickNoRepeat {
            AddImageClickAction(this@BusinessCooperationPopup, 18).invoke(it)
        }
    }

    /**
     * Holds the popup so that completion can dismiss it; a toast is shown on every progress
     * callback, not once per download.
     */
    class DownloadPicListener(val popup: BusinessCooperationPopup) :
        DownloadManagerUtil.DownloadListener {
        override fun onDownloadComplete() {
            showToast("保存成功")
            popup.dismiss()
        }

        /**
         * The popup stays open on failure, so the user can tap save again.
         */
        override fun onError(message: String) {
            showToast("图片下载失败: $message")
        }

        override fun onProgress(progress: Int) {
            showToast("下载中...")
        }
    }

    /**
     * Binds onto the already built popupImplView rather than inflating, so this binding class must
     * match the layout from getImplLayoutId.
     */
    override fun getViewBinding(): DialogBusinessCooperationBinding {
        return DialogBusinessCooperationBinding.bind(popupImplView)
    }
}
