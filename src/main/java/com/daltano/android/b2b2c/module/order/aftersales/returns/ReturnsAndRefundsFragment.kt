/*
 * Drives the return-goods form: it shows the refund order's product, lets the user pick a courier
 * and submits a tracking number. Display data flows one way from the view model's LiveData into
 * the views, and user actions call back into the view model. The courier list is read straight
 * from the view model's plain list field, so the picker opens only after the courier request has
 * filled it. Picking a courier writes selectedExpress, and both its observer and the pick listener
 * set the row text.
 */
package com.daltano.android.b2b2c.module.order.aftersales.returns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.daltano.android.b2b2c.databinding.FragmentReturnsAndRefundsBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.components.wheelpicker.picker.OptionPicker
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px

class ReturnsAndRefundsFragment :
    KLBaseVBFragment<FragmentReturnsAndRefundsBinding>() {

    val viewModel by viewModels<ReturnsAndRefundsViewModel>()

    override fun getViewModel(): KLBaseViewModel = viewModel

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentReturnsAndRefundsBinding {
        return FragmentReturnsAndRefundsBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        binding.apply {
            // Applies only when a status bar height is reported. The title bar then grows by that
            // height, for example 41dp plus 24px, and the extra space becomes top padding so the
            // content sits below the transparent bar.
            val statusBarHeight = statusBarHeight()
            if (statusBarHeight > 0) {
                clTitle.setPadding(0, statusBarHeight, 0, 0)
                clTitle.layoutParams.height = dp2px(41) + statusBarHeight
            }

            ivBack.clickNoRepeat {
                activity?.finish()
            }

            slExpressName.clickNoRepeat {
                // The list is empty until the courier request succeeds with entries, so until then
                // taps do nothing.
                if (viewModel.expressList.isNotEmpty()) {
                    val strings = viewModel.expressList.map { it.name }
                    val strArray = strings.toTypedArray()
                    OptionPicker(activity, strArray as Array<out Any>?).apply {
                        setOnOptionPickListener(ExpressPickListener(this@ReturnsAndRefundsFragment))
                    }.show()
                }
            }

            tvCommitMessage.clickNoRepeat {
                val returnRemark = etTrackingNo.text.toString()
                // Only a completely empty tracking number is rejected. Whitespace-only text still
                // goes through.
                if (returnRemark.isEmpty()) {
                    showToast("请输入物流单号")
                    return@clickNoRepeat
                }
                // The telephone field's text is passed as returnReason and the tracking number as
                // returnRemark.
                viewModel.returningGoods(etTelephone.text.toString(), returnRemark)
            }
            // Runs each time refundOrder is set, which the view model does once when parsing
            // succeeds. The price is converted to Float and shown with two decimals, so 12.5
            // becomes ￥ 12.50.
            viewModel.refundOrder.observe(viewLifecycleOwner) { refundOrder ->
                //商品信息
                Glide.with(this@ReturnsAndRefundsFragment)
                    .load(refundOrder.image)
                    .transform(RoundedCorners(15))
                    .into(rivSkuCover)
                tvProductName.text = refundOrder.productName
                tvOrderSku.text = refundOrder.sku
                //申请的退款金额
                tvProductPrice.text =
                    "￥ ${"%.2f".format(refundOrder.refundPrice.toFloat())}"
            }

            // Fires both when the view model preselects the first courier and on each later pick.
            viewModel.selectedExpress.observe(viewLifecycleOwner) { selectedExpress ->
                slExpressName.setRightText(selectedExpress.name)
            }
        }
    }

    /**
     * Holds the fragment so it can reach its view model and binding; item is the picked courier
     * name.
     */
    class ExpressPickListener(private val reference: ReturnsAndRefundsFragment) : OptionPicker.OnOptionPickListener() {
        override fun onOptionPicked(`val`: Int, item: String) {
            // The chosen courier is found by name with first, so if names repeat, the earliest
            // entry wins.
            val res = reference.viewModel.selectedExpress
            //拿到所有快递，找到选中的快递对象
            res.value = reference.viewModel.expressList.first { it.name == item }
            // Also sets the row text directly, and the selectedExpress observer then writes the
            // same name.
            reference.binding.slExpressName.setRightText(item)
        }
    }
}
