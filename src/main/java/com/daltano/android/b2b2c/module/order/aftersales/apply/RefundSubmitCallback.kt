package com.daltano.android.b2b2c.module.order.aftersales.apply

import android.view.View
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentRefundApplyBinding
import com.quanoto.street.infra.base.ui.toast.showToast

/** Submits the refund application once a reason is chosen: photos are uploaded, then the application sent. */
class RefundSubmitCallback(
    private val fragment: RefundApplyFragment,
    private val binding: FragmentRefundApplyBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (binding.slReason.getItemRightText().isNullOrEmpty()) {
            showToast(fragment.getString(R.string.choose_refund_reason))
            return
        }
        fragment.getViewModel().checkUploadImage(binding.etExplain.text.toString())
    }
}
