/*
 * Immutable data holder for a pre-order summary: address id, cart ids, fees and discounts, coupon
 * lists, points deduction settings, and the user's balance and points.
 */
package com.quanoto.street.deps.service.model.response

/**
 * Money amounts are Strings rather than numbers; merchantInfoList is the only nullable field, and
 * systemFormId and systemFormValue are untyped Any.
 */
data class PreOrderInfo(
        val addressId: Int,//地址id
        val cartIdList: List<Int>,
        val couponFee: String,
        val freightFee: String,//运费
        val integralDeductionSwitch: Boolean,//积分抵扣开关
        val isUseIntegral: Boolean,//是否使用积分
        val merCouponFee: String,//商家优惠总金额
        val merchantInfoList: List<MerchantInfo1>?,//商户信息集合
        val orderProNum: Int,//支付商品数量
        val payFee: String,//支付金额
        val platCouponFee: String,//平台优惠总金额
        val platCouponUserList: List<PlatCouponUser>,//平台优惠券
        val platUserCouponId: Int,//平台优惠编号
        val proTotalFee: String,//	商品总金额
        val redeemIntegral: Int,//抵扣多少积分
        val secondType: Int,
        val svipDiscountPrice: String,//svip抵扣金额
        val systemFormId: Any,
        val systemFormValue: Any,
        val type: Int,
        val userBalance: String,//用户余额
        val userIntegral: Int//用户拥有积分
)
