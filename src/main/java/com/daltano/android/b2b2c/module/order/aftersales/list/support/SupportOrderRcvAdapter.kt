/*
 * Shows each order that can get after-sales help as one list row: onCreateViewHolder inflates the
 * row layout into a holder, and onBindViewHolder fills that holder's views from the item at its
 * position. A row shows a line with its total of refunded and applied units only when that total
 * is above zero, and hides the line otherwise.
 */
package com.daltano.android.b2b2c.module.order.aftersales.list.support

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltano.android.b2b2c.databinding.ItemSupportRefundOrderBinding
import com.quanoto.street.deps.service.model.response.SupportRefundOrder
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.glide.ImageLoadUtil

class SupportOrderRcvAdapter :
    KLBaseAdapter<SupportRefundOrder, KLVBViewHolder<ItemSupportRefundOrderBinding>>() {

    //======================================================================
    // override


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): KLVBViewHolder<ItemSupportRefundOrderBinding> {
        val binding = ItemSupportRefundOrderBinding.inflate(LayoutInflater.from(context), parent, false)
        return KLVBViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: KLVBViewHolder<ItemSupportRefundOrderBinding>,
        position: Int,
        item: SupportRefundOrder?
    ) {
        // A null item returns here, before any view is set.
        val dataItem = item ?: return
        val itemBinding = holder.binding

        itemBinding.apply {
            tvMerName.text = dataItem.merName
            ImageLoadUtil.loadImage(dataItem.image, rivSkuCover)
            tvProductName.text = dataItem.productName
            tvOrderSku.text = dataItem.sku
            //订单商品数量
            tvSkuNum.text = "数量：x${dataItem.payNum}"
            //有xx件商品已申请售后
            val num = dataItem.refundNum + dataItem.applyRefundNum
            // The total adds both counts, e.g. refundNum 1 and applyRefundNum 2 give a line
            // reading 3; gone rather than invisible, so the row keeps no empty space for the line.
            if (num > 0) {
                tvRefundNum.text = "有${dataItem.refundNum + dataItem.applyRefundNum}件商品已申请售后"
                tvRefundNum.visible()
            } else {
                tvRefundNum.gone()
            }
        }
    }
}
