/*
 * Describes one pre-order item by product, quantity and spec attribute, with optional group-buy,
 * existing order or cart references; every field defaults to null.
 */
package com.quanoto.street.deps.service.model.request

data class PreOrderDetail(
    /** 商品ID */
    val productId: Int? = null,
    /** 商品数量 */
    val productNum: Int? = null,
    /** 选择得商品规格属性id */
    val attrValueId: Int? = null,
    /** 拼团活动id */
    val groupBuyActivityId: Int? = null,
    /** 拼团记录id */
    val groupBuyRecordId: Int? = null,
    val orderNo: String? = null,
    val shoppingCartId: Int? = null
)
