/*
 * Binds OrderInfo1 rows into ItemPreOrderSkuBinding views, showing each item's image, name,
 * quantity, SKU and price. It also picks a delivery tip from the row's deliveryMethod and
 * productType together with the adapter-wide pickupSupported flag.
 */
package com.daltano.android.b2b2c.module.order.confirm

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.databinding.ItemPreOrderSkuBinding
import com.quanoto.street.deps.service.model.response.OrderInfo1
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.glide.ImageLoadUtil

/**
 * pickupSupported is fixed when the adapter is built and applies to every row, so changing it
 * means building a new adapter.
 */
class PreOrderSkuRcvAdapter(val pickupSupported: Boolean) : KLBaseAdapter<Any?, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = ItemPreOrderSkuBinding.inflate(LayoutInflater.from(context), parent, false)
        return KLVBViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, itemData: Any?) {
        holder as KLVBViewHolder<*>
        // Rows are typed Any?, so this cast is what ties the adapter to OrderInfo1. A null item
        // binds nothing, and the recycled view keeps whatever it showed before.
        val data = itemData as OrderInfo1?
        if (data != null) {
            val binding = holder.binding as ItemPreOrderSkuBinding
            ImageLoadUtil.loadImage(data.image, binding.skuCover)
            binding.productTitle.text = data.productName
            binding.selectNum.text = "${data.payNum}x"
            binding.selectInfo.text = data.sku
            binding.productPrice.text = "￥${data.price}"

            // 配送方式为"1"或不支持自提时，普通商品提示不支持到店自提
            val isPickUp = data.deliveryMethod == "1" || !pickupSupported
            // Branch order matters. With deliveryMethod "2" but pickupSupported false, isPickUp is
            // true, so a productType 0 row shows the pickup tip and never reaches the delivery
            // tip. Rows with any productType other than 0 always hide the tip.
            if (isPickUp && data.productType == 0) {
                binding.deliveryTips.apply {
                    text = "不支持到店自提"
                    visible()
                }
            } else if (data.deliveryMethod == "2" && data.productType == 0) {
                binding.deliveryTips.apply {
                    text = "不支持商家配送"
                    visible()
                }
            } else {
                binding.deliveryTips.gone()
            }

        }
    }
}
