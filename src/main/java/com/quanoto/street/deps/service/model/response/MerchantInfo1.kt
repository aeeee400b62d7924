package com.quanoto.street.deps.service.model.response

/**
 * @Description 商家信息
 */
data class MerchantInfo1(
    val couponFee: String,
    val deliveryMethodMer: String,
    val freightFee: String?,
    val integralPrice: String,
    val isSelf: Boolean,
    val merCouponFee: String?,
    val merCouponUserList: List<MerCouponUser>?,
    val merId: Int,
    val merName: String,
    val orderInfoList: List<OrderInfo1>,
    val proTotalFee: String,
    val proTotalNum: Int,
    val realName: Any,
    val secondType: Int,
    val shippingType: Int,
    val svipDiscountPrice: String,
    val takeTheirSwitch: Boolean,
    val type: Int,
    val useIntegral: Int,
    val userAddress: Any,
    val userCouponId: Int,
    val userPhone: Any
)
