/*
 * Shows a refund's attached images in a list. Each row inflates its own view binding and loads one
 * image string into it with rounded corners. A null list becomes an empty one, so the adapter can
 * be built before any images exist.
 */
package com.daltano.android.b2b2c.module.order.aftersales.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltano.android.b2b2c.databinding.ItemRefundAttachImageBinding
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.glide.ImageLoadUtil

class RefundAttachImageAdapter(list: List<String>? = null) :
    KLBaseAdapter<String, KLVBViewHolder<ItemRefundAttachImageBinding>>(list.orEmpty()) {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): KLVBViewHolder<ItemRefundAttachImageBinding> {
        return KLVBViewHolder<ItemRefundAttachImageBinding>(
            ItemRefundAttachImageBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: KLVBViewHolder<ItemRefundAttachImageBinding>,
        position: Int,
        data: String?
    ) {
        // A null entry skips loading, so that row's image view is left untouched.
        data?.let {
            ImageLoadUtil.loadRoundCornerImage(context, it, holder.binding.refundAttachImage)
        }
    }
}
