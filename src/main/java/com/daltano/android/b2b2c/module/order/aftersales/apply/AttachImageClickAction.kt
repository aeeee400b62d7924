package com.daltano.android.b2b2c.module.order.aftersales.apply

import android.view.View
import com.daltano.android.b2b2c.module.order.reply.reply.ReplyProductAttachImageAdapter
import com.luck.picture.lib.entity.LocalMedia

/** A picked photo's delete icon ([code] 1: on the review): the photo leaves the selection. */
class AttachImageClickAction(
    private val adapter: ReplyProductAttachImageAdapter,
    private val position: Int,
    private val media: LocalMedia,
    private val code: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (code != 1) return
        val viewModel = adapter.attachListener.fragment.viewModel
        viewModel.setSelectedMedias(viewModel.selectedMedias.value.orEmpty() - media)
    }
}
