/*
 * Binds a list of image URL strings to item views. Each non-empty URL is loaded with 5-unit
 * rounded corners, and a tap on it reports the position and the URL to onImageClick.
 */
package com.daltano.android.b2b2c.module.product.reply

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.databinding.ItemProductReplyAttachImageBinding
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.glide.ImageLoadUtil

class ProductReplyAttachImageAdapter(private val onImageClick:(index: Int, item: String)->Unit): KLBaseAdapter<String, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: String?) {
        (holder as KLVBViewHolder<ItemProductReplyAttachImageBinding>).binding.apply {
            // Null or empty entries skip both the image load and the click handler.
            if(!item.isNullOrEmpty()){
                ImageLoadUtil.loadRoundCornerImage(context, item, ivUploadAttach, 5)
                // The position is captured when the item is bound, and clickNoRepeat is applied to
                // the handler.
                ivUploadAttach.clickNoRepeat{ onImageClick.invoke(position,item) }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = ItemProductReplyAttachImageBinding.inflate(LayoutInflater.from(context), parent, false)
        return KLVBViewHolder(binding)
    }
}
