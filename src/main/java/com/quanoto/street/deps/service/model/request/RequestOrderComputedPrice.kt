/*
 * Immutable price-computation request; addressId defaults to null, while platUserCouponId defaults
 * to 0 rather than null.
 */
package com.quanoto.street.deps.service.model.request

data class RequestOrderComputedPrice(
    val isUseIntegral: Boolean,
    val preOrderNo: String,
    val orderMerchantRequestList: List<OrderMerchantRequest>,
    val addressId: Int? = null,
    val platUserCouponId: Int? = 0
)
