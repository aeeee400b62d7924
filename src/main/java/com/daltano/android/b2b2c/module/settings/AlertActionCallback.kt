package com.daltano.android.b2b2c.module.settings

import android.view.View
import com.daltano.android.b2b2c.databinding.DialogBusinessCooperationBinding
import com.lxj.xpopup.core.BasePopupView
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.copyToClipboard

/**
 * Click action of an alert popup, picked by [code]. 5: copies the business e-mail address shown in the
 * business cooperation popup.
 */
class AlertActionCallback(
    private val code: Int,
    private val binding: DialogBusinessCooperationBinding,
    private val popup: BasePopupView
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (code) {
            5 -> {
                binding.emailText.text.toString().copyToClipboard("email")
                showToast("复制成功")
            }
        }
    }
}
