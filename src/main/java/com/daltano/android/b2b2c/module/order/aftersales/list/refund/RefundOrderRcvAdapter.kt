/*
 * Binds each refund order to one row of the list. onCreateViewHolder inflates the view-binding
 * layout for the row. onBindViewHolder fills that row's text, image and visibility from a
 * RefundOrder. The refundStatus code sets the status label, the tip text, the price-line prefix
 * and which action views appear.
 */
package com.daltano.android.b2b2c.module.order.aftersales.list.refund

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.daltano.android.b2b2c.databinding.ItemRefundOrderBinding
import com.quanoto.street.deps.service.model.response.RefundOrder
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.glide.ImageLoadUtil

class RefundOrderRcvAdapter : KLBaseAdapter<RefundOrder, KLVBViewHolder<ItemRefundOrderBinding>>() {

    override fun onBindViewHolder(
        holder: KLVBViewHolder<ItemRefundOrderBinding>,
        position: Int,
        item: RefundOrder?
    ) {
        // A null item leaves the row untouched, so a recycled holder keeps the previous order's
        // content.
        item?.let {
            val binding = holder.binding;
            binding.refundNo.text = it.refundOrderNo
            // Only afterSalesType 1 gets the first label; every other value gets the second.
            binding.refundType.text = if (1 == it.afterSalesType) "仅退款" else "退货退款"
            ImageLoadUtil.loadImage(it.image, binding.skuCover)
            binding.productName.text = it.productName
            binding.orderSku.text = it.sku
            binding.applyNum.text = "申请数量：${it.applyRefundNum}"
            // Status 3 picks the first prefix and every other status picks the second, followed by
            // the price. For example, status 3 with refundPrice 12.5 shows the first prefix and
            // then 12.5.
            binding.applyPrice.text = "${if (3 == it.refundStatus) "已退款" else "申请退款"}：${it.refundPrice}"
            // Codes outside 0–6 produce empty text, so no earlier row's label is left behind.
            binding.refundStatus.text = when (it.refundStatus) {
                0 -> "商家审核中"
                1 -> "商家已拒绝"
                2 -> "商家已同意，退款中"
                3 -> "退款成功"
                4 -> "商家已同意"
                5 -> "等待商家收货并退款"
                6 -> "已撤销"
                else -> ""
            }
            binding.refundTips.text = when (it.refundStatus) {
                0 -> "退款前请与商家协商一致,有助于更好的处理售后问题。"
                1 -> "若有异议，请联系平台处理。"
                // Statuses 2 and 4 share one tip.
                2, 4 -> "商家已同意您的退款,若您已收到商品请您尽快退回，7天内未发出,系统自动撤销售后单，感谢您对我们的支持!"
                3 -> "商家已为您退款，若商家已寄出商品请您尽快寄回，感谢您对我们的支持!"
                5 -> "商家确认收货后进行退款,请您耐心等待，若有异议请联系平台客服处理!"
                6 -> "此退款单已撤销，若对此订单存在疑问，请联系商家协商处理。"
                else -> ""
            }
            // The revoke action shows only for statuses 0, 4 and 5; GONE hides it without leaving
            // space.
            binding.revokeRefund.visibility =
                if (it.refundStatus == 0 || 4 == it.refundStatus || 5 == it.refundStatus) View.VISIBLE else View.GONE
            // The returned-goods view needs both status 4 and afterSalesType 2, so status 4 with
            // type 1 hides it.
            binding.returnedGoods.visibility =
                if (4 == it.refundStatus && 2 == it.afterSalesType) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): KLVBViewHolder<ItemRefundOrderBinding> {
        // attachToRoot is false because the RecyclerView attaches rows itself; the parent only
        // supplies layout params.
        return KLVBViewHolder(
            ItemRefundOrderBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
