/*
 * Carries an optional product reply, a reply chance string and a total count.
 */
package com.quanoto.street.deps.service.model.response

data class ProductDetailReply(
    val productReply: ProductReply?,
    val replyChance:String,
    val sumCount:Int
)
