/*
 * Routes one refund-application event, chosen by a fixed code, into the fragment's binding, its
 * view model or a picker. The data observers fill the product card and the photo list. The clicks
 * open a dialog, a picker or the system gallery. The pickers hand their results on to
 * ReturnGoodsNumPickListener, RefundReasonPickListener or RefundApplyImagePickListener.
 */
package com.daltano.android.b2b2c.module.order.aftersales.apply

import androidx.appcompat.app.AlertDialog
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentRefundApplyBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.quanoto.street.deps.service.model.response.ApplyRefundOrder
import com.quanoto.street.infra.base.ui.components.wheelpicker.picker.OptionPicker
import com.quanoto.street.infra.glide.ImageLoadUtil

/**
 * Observers and clicks of the refund application, picked by [code]: 1 the order item arrived (product
 * card, unit price as refundRatio, quantity 1), 2 the refund reasons arrived, 3 the picked photos
 * changed, 4 back, 5 the refund explanation, 6 the return quantity picker, 7 the reason picker, 8 the
 * photo picker.
 */
class RefundApplyCallback(private val fragment: RefundApplyFragment, private val code: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // When the fragment is detached, every code is dropped, including the data observers.
        val activity = fragment.activity ?: return
        val binding = fragment.binding as FragmentRefundApplyBinding
        val viewModel = fragment.getViewModel()
        when (code) {
            1 -> {
                // A null value or a value of another type leaves the card untouched.
                val order = value as? ApplyRefundOrder ?: return
                ImageLoadUtil.loadImage(order.image, binding.rivSkuCover)
                binding.tvProductName.text = order.productName
                binding.tvOrderSku.text = order.sku
                binding.tvProductPrice.text = "￥${order.price}"
                binding.tvSkuNum.text = "x${order.payNum}"
                // A price that does not parse, such as an empty text, gives a ratio of 0.
                viewModel.refundRatio = order.price.toFloatOrNull() ?: 0f
                // Passes index 0 and refundScene to the same handler the quantity picker uses.
                ReturnGoodsNumPickListener(fragment).onNumberPicked(0, viewModel.refundScene)
            }
            2 -> binding.slReason.setRightHint(activity.getString(R.string.choose_refund_reason))
            // Entries that are not LocalMedia are dropped, and a value that is not a list submits
            // null.
            3 -> fragment.attachImageAdapter.submitList((value as? List<*>)?.filterIsInstance<LocalMedia>())
            4 -> activity.finish()
            5 -> AlertDialog.Builder(activity).setMessage(R.string.refund_explanation)
                .setPositiveButton(android.R.string.ok, null).show()
            6 -> {
                val order = viewModel.refundOrder.value ?: return
                // This is the number of units that can still be returned, never below 1. With
                // payNum 5, refundNum 1 and applyRefundNum 1, the options are 1 to 3; if every
                // unit is taken, the picker still offers 1.
                val max = maxOf(1, order.payNum - order.refundNum - order.applyRefundNum)
                OptionPicker(activity, (1..max).map { it.toString() }.toTypedArray()).apply {
                    setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                        // The item is the option text, so item.toInt() is index + 1.
                        override fun onOptionPicked(index: Int, item: String) =
                            ReturnGoodsNumPickListener(fragment).onNumberPicked(index, item.toInt())
                    })
                }.show()
            }
            7 -> {
                val reasons = viewModel.refundReasons.value
                // While no reasons are loaded, the reason picker is not shown.
                if (reasons.isNullOrEmpty()) return
                OptionPicker(activity, reasons.toTypedArray()).apply {
                    setOnOptionPickListener(RefundReasonPickListener(fragment))
                }.show()
            }
            8 -> PictureSelector.create(activity)
                .openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .forSystemResult(RefundApplyImagePickListener(fragment))
        }
    }
}
