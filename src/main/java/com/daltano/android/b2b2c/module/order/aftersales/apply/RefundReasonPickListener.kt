/*
 * When a refund reason is picked, its index is stored in the view model and the trimmed reason
 * text is shown on the reason row.
 */
package com.daltano.android.b2b2c.module.order.aftersales.apply

import com.daltano.android.b2b2c.databinding.FragmentRefundApplyBinding
import com.quanoto.street.infra.base.ui.components.wheelpicker.picker.OptionPicker

class RefundReasonPickListener(private val fragment: RefundApplyFragment) : OptionPicker.OnOptionPickListener() {
    override fun onOptionPicked(index: Int, item: String) {
        // The index is read back against refundReasons, so that LiveData must already hold a list
        // longer than index.
        fragment.getViewModel().selectedReasonIndex = index
        (fragment.binding as FragmentRefundApplyBinding).slReason.setRightText(fragment.getViewModel().refundReasons.value!![index].trim())
    }
}
