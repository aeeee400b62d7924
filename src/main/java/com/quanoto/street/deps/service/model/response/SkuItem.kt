/*
 * Holds one product SKU as a response model, with prices kept as strings and stock counts as
 * integers.
 */
package com.quanoto.street.deps.service.model.response

/**
 * Only groupPrice and groupStock may be null; every other field is required.
 */
data class SkuItem(
    val barCode: String,
    val cost: String,
    val expand: String,
    val groupPrice: String?,
    val groupStock: Int?,
    val id: Int,
    val image: String,
    val isDefault: Boolean,
    val otPrice: String,
    val price: String,
    val productId: Int,
    val redeemIntegral: Int,
    val sales: Int,
    val sku: String,
    val stock: Int,
    val type: Int,
    val vipPrice: String
)
