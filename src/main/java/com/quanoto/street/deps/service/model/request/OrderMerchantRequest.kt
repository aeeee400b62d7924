/*
 * Holds one merchant's order options; shippingType is required and userCouponId defaults to 0.
 */
package com.quanoto.street.deps.service.model.request

data class OrderMerchantRequest(
    /** 商家id */
    val merId: Int? = null,
    /** 留言 */
    var remark: String? = null, // 可选参数
    /** 配送方式 */
    val shippingType: Int,
    var userCouponId: Int = 0
)
