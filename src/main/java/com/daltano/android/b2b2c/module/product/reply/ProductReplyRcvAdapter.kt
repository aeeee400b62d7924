/*
 * Binds each product review to a row: avatar, nickname, star rating, time, SKU label and text,
 * then an optional grid of attached images and an optional seller reply. Each bind builds a new
 * image adapter for the row's pictures, wired to a ReplyImageClickHandler that receives this
 * adapter and the review. Both optional sections set their visibility on every bind, so a recycled
 * row never keeps the previous review's images or reply.
 */
package com.daltano.android.b2b2c.module.product.reply

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltano.android.b2b2c.databinding.ItemProductReplyBinding
import com.quanoto.street.deps.service.model.response.ProductReply
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.glide.ImageLoadUtil

@StabilityInferred(parameters = 0)
class ProductReplyRcvAdapter(val activity: FragmentActivity) :
    KLBaseAdapter<ProductReply, KLVBViewHolder<ItemProductReplyBinding>>() {

    /**
     * Inflates a new row binding without attaching it to the parent; the RecyclerView attaches the
     * row itself.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): KLVBViewHolder<ItemProductReplyBinding> {
        val binding = ItemProductReplyBinding.inflate(LayoutInflater.from(context), parent, false)
        return KLVBViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: KLVBViewHolder<ItemProductReplyBinding>,
        position: Int,
        data: ProductReply?
    ) {
        // A null item binds nothing and leaves the holder's views as they were last bound.
        if (data != null) {
            with(holder.binding) {
                ImageLoadUtil.loadImage(data.avatar, userAvatar)
                nickName.text = data.nickname
                starRatingView.setRating(data.star.toFloat(), false)
                replyTime.text = data.createTime
                sku.text = "规格：${data.sku}"
                comment.text = data.comment
                // 图片
                val imageUrls = data.pics
                // Only a non-empty picture list shows the grid, laid out in four vertical
                // staggered columns; a null or empty list hides it.
                if (imageUrls != null && imageUrls.isNotEmpty()) {
                    attachImages.layoutManager =
                        StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
                    val imageAdapter =
                        ProductReplyAttachImageAdapter(ReplyImageClickHandler(this@ProductReplyRcvAdapter, data))
                    imageAdapter.submitList(data.pics)
                    attachImages.adapter = imageAdapter
                    attachImages.visible()
                } else {
                    attachImages.gone()
                }
                // 卖家回复
                val replyContent = data.merchantReplyContent
                if (!replyContent.isNullOrEmpty()) {
                    val replyName = replyName.text
                    // The indent treats each character of the reply label as 12sp wide: a
                    // 3-character label, at a density where 12sp is 36px, gives 108px.
                    val leadingMargin = replyName.length * TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        12f,
                        context.resources.displayMetrics
                    ).toInt()

                    // 首行缩进回复者名称的宽度
                    val span = LeadingMarginSpan.Standard(leadingMargin, 0)
                    val spannableString = SpannableString(replyContent)
                    // The span covers the whole reply, and its rest margin is 0, so only the first
                    // line is pushed past the label and later lines start at the left edge.
                    spannableString.setSpan(span, 0, replyContent.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    this.replyContent.text = spannableString
                    replyContentLayout.visible()
                } else {
                    replyContentLayout.gone()
                }
            }
        }
    }

}
