/*
 * Binds each pending-reply order to an inflated item row showing the merchant name, product cover
 * image, product name, SKU and purchase count.
 */
package com.daltano.android.b2b2c.module.order.reply.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltano.android.b2b2c.databinding.ItemOrderReplyBinding
import com.quanoto.street.deps.service.model.response.OrderPendingReply
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.glide.ImageLoadUtil

class OrderReplyRcvAdapter : KLBaseAdapter<OrderPendingReply, KLVBViewHolder<ItemOrderReplyBinding>>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): KLVBViewHolder<ItemOrderReplyBinding> {
        // The row is inflated with attachToParent false because the RecyclerView attaches it
        // itself.
        val binding = ItemOrderReplyBinding.inflate(LayoutInflater.from(context), parent, false)
        return KLVBViewHolder(binding)
    }

    override fun onBindViewHolder(holder: KLVBViewHolder<ItemOrderReplyBinding>, position: Int, item: OrderPendingReply?) {
        // A null item leaves the row's views untouched.
        item?.apply {
            val binding = holder.binding
            binding.merName.text = merName
            ImageLoadUtil.loadImage(image, binding.skuCover)
            binding.productName.text = productName
            binding.orderSku.text = sku
            // The count follows a fixed 数量：x prefix, so payNum 3 shows 数量：x3.
            binding.skuNum.text = "数量：x${payNum}"
        }
    }
}
