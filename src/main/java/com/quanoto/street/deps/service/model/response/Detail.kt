/*
 * Holds one product line with its sku, image, quantity and the invoice id it belongs to.
 */
package com.quanoto.street.deps.service.model.response

data class Detail(
    val attrValueId: Int,
    val createTime: String,
    val id: Int,
    val image: String,
    val invoiceId: Int,
    val num: Int,
    val productId: Int,
    val productName: String,
    val sku: String,
    val updateTime: String
)
