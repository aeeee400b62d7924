/*
 * A centered popup for the user agreement and privacy policy. Each of its four debounced taps
 * builds a PrivacyPolicyClickListener with this popup and a fixed index by button: user agreement
 * 0, privacy policy 1, cancel 2, confirm 3. The callback is public, so code that holds the popup
 * can reach it.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog

import android.content.Context

import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.DialogPrivacyPolicyBinding
import com.quanoto.street.infra.base.ui.popup.BindingCenterPopup
import com.quanoto.street.infra.common.kts.clickNoRepeat

import listeners.PrivacyPolicyClickListener

class PrivacyPolicyPopup(context: Context, val callback: (Any) -> Unit) :
    BindingCenterPopup<DialogPrivacyPolicyBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy_policy
    }

    override fun initView() = with(binding) {

        // A new listener is created on every tap, so nothing is kept between clicks.
        userAgreementText.clickNoRepeat { PrivacyPolicyClickListener(this@PrivacyPolicyPopup, 0).invoke(it) }
        privacyPolicyText.clickNoRepeat { PrivacyPolicyClickListener(this@PrivacyPolicyPopup, 1).invoke(it) }
        cancelText.clickNoRepeat { PrivacyPolicyClickListener(this@PrivacyPolicyPopup, 2).invoke(it) }
        confirmText.clickNoRepeat { PrivacyPolicyClickListener(this@PrivacyPolicyPopup, 3).invoke(it) }
    }

    override fun getViewBinding(): DialogPrivacyPolicyBinding {
        return DialogPrivacyPolicyBinding.bind(popupImplView)
    }
}
