package com.daltano.android.b2b2c.module.order.reply.reply

import com.daltano.android.b2b2c.module.order.aftersales.apply.AftersalesApplyCallback

/** Builds the review's photo adapter; the adapter reaches the review screen ([fragment]) through it. */
class AttachImageAdapterFactory(val fragment: ReplyProductFragment, private val code: Int) :
    () -> ReplyProductAttachImageAdapter {

    override fun invoke() = ReplyProductAttachImageAdapter(AftersalesApplyCallback(fragment, code), this)
}
