/*
 * Shows picked LocalMedia items as rounded thumbnails, each inflated from
 * ItemRefundApplyAttachImageBinding. A tap on a thumbnail's delete icon goes to the callback with
 * that item's position, the media and true. Items are typed Any? and cast to LocalMedia on bind.
 */
package com.daltano.android.b2b2c.module.order.aftersales.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.databinding.ItemRefundApplyAttachImageBinding
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.glide.ImageLoadUtil
import com.luck.picture.lib.entity.LocalMedia

class RefundApplyAttachImageAdapter(
    val callback: AftersalesApplyCallback,
) : KLBaseAdapter<Any?, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Any?) {
        holder as KLVBViewHolder<*>
        // A null item skips binding entirely, so a recycled view keeps the image and click
        // listener from its earlier item.
        val media = data as LocalMedia?
        if (media != null) {
            val binding = holder.binding as ItemRefundApplyAttachImageBinding
            ImageLoadUtil.loadRoundCornerImage(context, media.realPath, binding.uploadAttachImage)
            // The position passed is the one given to this bind call, not one read when the tap
            // happens.
            binding.deleteIcon.clickNoRepeat {
                callback.onUploadImageClick(position, media, true)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemRefundApplyAttachImageBinding.inflate(LayoutInflater.from(context), parent, false)
        return KLVBViewHolder(binding)
    }
}
