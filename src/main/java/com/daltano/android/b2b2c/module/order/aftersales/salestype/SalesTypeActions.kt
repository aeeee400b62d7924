package com.daltano.android.b2b2c.module.order.aftersales.salestype

import com.daltano.android.b2b2c.databinding.FragmentAfterSalesTypeBinding
import com.daltano.android.b2b2c.module.order.aftersales.apply.RefundApplyActivity
import com.quanoto.street.deps.service.model.response.ApplyRefundOrder
import com.quanoto.street.infra.glide.ImageLoadUtil

/**
 * Actions of the after-sale type screen, picked by [code]: 0 back, 1 refund only, 2 return and refund
 * (each opens the refund application with that type), 3 the order item arrived (shown on the card).
 */
class SalesTypeActions(private val fragment: AfterSalesTypeFragment, private val code: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val activity = fragment.activity ?: return
        when (code) {
            0 -> activity.finish()
            1, 2 -> {
                val json = (fragment.getViewModel() as AfterSalesTypeViewModel).applyRefundOrderJson ?: return
                RefundApplyActivity.start(activity, json, code)
            }
            3 -> {
                val order = value as? ApplyRefundOrder ?: return
                (fragment.binding as FragmentAfterSalesTypeBinding).apply {
                    ImageLoadUtil.loadImage(order.image, rivSkuCover)
                    tvProductName.text = order.productName
                    tvOrderSku.text = order.sku
                    tvProductPrice.text = "￥${order.price}"
                    tvSkuNum.text = "x${order.payNum}"
                    val applied = order.refundNum + order.applyRefundNum
                    tvRefundNum.text = if (applied > 0) "有${applied}件商品已申请售后" else ""
                }
            }
        }
    }
}
