/*
 * Stores a picked return quantity as the view model's refundScene and shows it on the quantity
 * row. It also shows an estimated amount, computed as quantity times refundRatio.
 */
package com.daltano.android.b2b2c.module.order.aftersales.apply

import com.daltano.android.b2b2c.databinding.FragmentRefundApplyBinding
import com.quanoto.street.infra.base.ui.components.wheelpicker.picker.NumberPicker
import java.math.BigDecimal
import java.math.RoundingMode

class ReturnGoodsNumPickListener(private val fragment: RefundApplyFragment) : NumberPicker.OnNumberPickListener() {
    override fun onNumberPicked(index: Int, item: Number) {
        val num = item.toInt()
        fragment.getViewModel().refundScene = num
        val binding = fragment.binding as FragmentRefundApplyBinding
        binding.slNum.setRightText(num.toString())
        // Both values go through toString into BigDecimal, so the product is exact before it is
        // rounded half-up to two places. For example, 3 and 12.5 give 37.5, which is shown as
        // ￥37.50.
        val amount = BigDecimal(fragment.getViewModel().refundScene.toString()).multiply(
            BigDecimal(fragment.getViewModel().refundRatio.toString())
        )
            .setScale(2, RoundingMode.HALF_UP)
        binding.tvEstimatedAmount.text = "￥$amount"
    }
}
