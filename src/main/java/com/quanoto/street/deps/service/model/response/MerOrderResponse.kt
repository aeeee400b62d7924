/*
 * Order figures for one merchant together with its coupon list; the fees are strings, while
 * MerCouponUser amounts are integers.
 */
package com.quanoto.street.deps.service.model.response

data class MerOrderResponse(
    val couponFee: String,
    val freightFee: String,
    val merCouponUserList: List<MerCouponUser>,
    val merId: Int,
    val svipDiscountPrice: String,
    val userCouponId: Int
)
