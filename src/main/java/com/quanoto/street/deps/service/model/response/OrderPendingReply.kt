/*
 * Flat record of one ordered product with its merchant, order number, quantity and SKU, where
 * price and createTime are held as strings.
 */
package com.quanoto.street.deps.service.model.response

data class OrderPendingReply(
        val createTime: String,
        val id: Int,
        val image: String,
        val merId: Int,
        val merIsSelf: Boolean,
        val merName: String,
        val orderNo: String,
        val payNum: Int,
        val price: String,
        val productId: Int,
        val productName: String,
        val productType: Int,
        val sku: String
)
