/*
 * Holds one order's details as a response value. Most amounts and times are strings, and ids,
 * counts and codes are integers, with a nested list of merchant orders. Being a data class, it
 * gets equality, copy and toString from all its constructor fields, and it has no behaviour of its
 * own.
 */
package com.quanoto.street.deps.service.model.response

/**
 * The last four fields default to null, so callers may omit them; merchantOrderList and
 * expirationTime are also nullable but have no default and must be passed. cancelTime alone is a
 * Long, while the other times are strings.
 */
data class OrderDetail(
        val cancelTime: Long,
        val couponPrice: String,
        val createTime: String,
        val expirationTime: String?,
        val groupBuyActivityId: Int,
        val id: Int,
        val integralPrice: Int,
        val merCouponPrice: Int,
        val merId: Int,
        val merchantOrderList: List<MerchantOrder>?,
        val orderExtend: String,
        val orderNo: String,
        val paid: Boolean,
        val payPostage: String,
        val payPrice: String,
        val payTime: String,
        val payType: String,
        val platCouponPrice: String,
        val proTotalPrice: String,
        val redeemIntegral: Int,
        val refundStatus: Int,
        val secondType: Int,
        val status: Int,
        val svipDiscountPrice: String,
        val systemFormId: Int,
        val totalNum: Int,
        val totalPostage: String,
        val totalPrice: String,
        val type: Int,
        val uid: Int,
        val useIntegral: Int,
        /** The order's state as the order detail screen shows it (20 unpaid, 21 to ship, 22 to receive, 23 done, 24 cancelled, ...). */
        val orderStatus: Int? = null,
        val refundTime: String? = null,
        val eBuyOrderId: String? = null,
        /** "0" express, "1" pick up in store, "2" merchant delivery. */
        val deliveryMethod: String? = null
)
