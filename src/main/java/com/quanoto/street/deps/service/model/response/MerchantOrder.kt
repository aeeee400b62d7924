/*
 * Holds a merchant's order response as a plain value: money amounts and coordinates stay strings,
 * identifiers and counts are ints, and the order lines sit in a nested list.
 */
package com.quanoto.street.deps.service.model.response

/**
 * Every property must be given at construction, and only orderInfoList may be null, so readers
 * must handle a missing list; copy() shares that mutable list.
 */
data class MerchantOrder(
        val couponId: Int,
        val couponPrice: String,
        val deliveryType: String,
        val gainIntegral: Int,
        val integralPrice: String,
        val isSelf: Boolean,
        val isSplitDelivery: Boolean,
        val merAddressDetail: String,
        val merCity: String,
        val merDistrict: String,
        val merId: Int,
        val merLatitude: String,
        val merLongitude: String,
        val merName: String,
        val merPhone: String,
        val merProvince: String,
        val orderInfoList: MutableList<OrderInfo>?,
        val payPostage: String,
        val payPrice: String,
        val proTotalPrice: String,
        val realName: String,
        val shippingType: Int,
        val svipDiscountPrice: String,
        val totalNum: Int,
        val totalPostage: String,
        val totalPrice: String,
        val useIntegral: Int,
        val userAddress: String,
        val userPhone: String,
        val userRemark: String,
        val verifyCode: String
)
