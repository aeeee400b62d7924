/*
 * Shows the reply attachments in grid cells, with two layouts chosen per item at bind time. An
 * item with a real path shows its thumbnail and a delete icon. An item without one shows the
 * add-image slot. Taps go to AddImageClickAction or AttachImageClickAction, which receive this
 * adapter, along with the position and item for deletes.
 */
package com.daltano.android.b2b2c.module.order.reply.reply

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltano.android.b2b2c.databinding.ItemReplyAttachImageBinding
import com.daltano.android.b2b2c.module.account.login.AddImageClickAction
import com.daltano.android.b2b2c.module.order.aftersales.apply.AftersalesApplyCallback
import com.daltano.android.b2b2c.module.order.aftersales.apply.AttachImageClickAction
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.invisible
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.glide.ImageLoadUtil
import com.luck.picture.lib.entity.LocalMedia

/**
 * desc: 上传附件
 */
class ReplyProductAttachImageAdapter(
    val aftersalesApply: AftersalesApplyCallback,
    val attachListener: AttachImageAdapterFactory
) : KLBaseAdapter<LocalMedia, KLVBViewHolder<ItemReplyAttachImageBinding>>() {

    /**
     * Binding has no reset step, so each branch sets the visibility of both views itself and a
     * recycled cell keeps nothing from its last item.
     */
    override fun onBindViewHolder(
        holder: KLVBViewHolder<ItemReplyAttachImageBinding>,
        position: Int,
        item: LocalMedia?
    ) {
        val data = item
        // A null item binds nothing, so the holder keeps whatever its views showed before.
        if (data != null) {
            val binding = holder.binding
            // An item without a path is the "add image" placeholder
            if (data.realPath.isNullOrEmpty()) {
                binding.uploadPhotoLayout.visible()
                binding.deleteIcon.invisible()
                binding.uploadPhotoLayout.clickNoRepeat { AddImageClickAction(this, 1).invoke(it) }
            } else {
                // Loads the local file at realPath into the thumbnail with a corner argument of
                // 10. The add-slot layout is then removed and the delete icon shown, so the cell
                // reads as a filled attachment.
                ImageLoadUtil.loadRoundCornerImage(
                    context,
                    data.realPath,
                    binding.uploadAttachImage,
                    10
                )
                binding.uploadPhotoLayout.gone()
                binding.deleteIcon.visible()
                // The position is captured when the cell is bound, so the delete action gets the
                // index the item had at that bind, together with the item itself.
                binding.deleteIcon.clickNoRepeat { AttachImageClickAction(this, position, data, 1).invoke(it) }
            }
        }
    }

    /**
     * Every view type gets the same layout. It is inflated without attaching to the parent because
     * the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): KLVBViewHolder<ItemReplyAttachImageBinding> {
        val holder = KLVBViewHolder(
            ItemReplyAttachImageBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
        return holder
    }


}
