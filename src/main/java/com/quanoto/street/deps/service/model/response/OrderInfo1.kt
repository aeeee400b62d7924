/*
 * Holds product, price, coupon, integral and delivery values in an immutable record with no logic
 * of its own. Kotlin generates equality, hashing, copy and toString from every field.
 */
package com.quanoto.street.deps.service.model.response

/**
 * Price, fee, volume and weight fields are Strings, so any arithmetic must parse them first.
 * groupBuyActivityId is typed Any, so callers must check its runtime type, and no field here
 * accepts null.
 */
data class OrderInfo1(
    val attrValueId: Int,
    val brokerage: Int,
    val brokerageTwo: Int,
    val couponPrice: String,
    val deliveryMethod: String,
    val freightFee: String,
    val groupBuyActivityId: Any,
    val groupBuyRecordId: Int,
    val image: String,
    val integralPrice: String,
    val isPaidMember: Boolean,
    val merCouponPrice: String,
    val payNum: Int,
    val payPrice: String,
    val platCouponPrice: String,
    val price: String,
    val proRefundSwitch: Boolean,
    val productId: Int,
    val productMarketingType: Int,
    val productName: String,
    val productType: Int,
    val redeemIntegral: Int,
    val sku: String,
    val subBrokerageType: Int,
    val tempId: Int,
    val useIntegral: Int,
    val vipPrice: String,
    val volume: String,
    val weight: String
)
