package com.daltano.android.b2b2c.module.product.reply

import com.daltano.android.b2b2c.module.preview.PreviewImagesActivity
import com.quanoto.street.deps.service.model.response.ProductReply
import com.quanoto.street.infra.common.kts.toJson

/**
 * Tap on a review photo: previews all photos of that review full screen, starting at the tapped one.
 */
class ReplyImageClickHandler(private val adapter: ProductReplyRcvAdapter, private val reply: ProductReply) :
    (Int, String) -> Unit {
    override fun invoke(index: Int, url: String) {
        val pics = reply.pics ?: return
        PreviewImagesActivity.startPreview(adapter.activity, index, pics.toJson())
    }
}
