/*
 * Holds one order item's product, count, refund and price values immutably; prices are strings,
 * and cardSecretList is the only nullable, untyped field.
 */
package com.quanoto.street.deps.service.model.response

/**
 * As a data class, equality and copy cover all 21 properties.
 */
data class OrderInfo(
    val applyRefundNum: Int,
    val attrValueId: Int,
    val cardSecretIds: String,
    val cardSecretList: Any?,
    val deliveryNum: Int,
    val expand: String,
    val id: Int,
    val image: String,
    val merId: Int,
    val payNum: Int,
    val payPrice: String,
    val price: String,
    val proRefundSwitch: Boolean,
    val productId: Int,
    val productMarketingType: Int,
    val productName: String,
    val productType: Int,
    val redeemIntegral: Int,
    val refundNum: Int,
    val sku: String,
    val vipPrice: String
)
