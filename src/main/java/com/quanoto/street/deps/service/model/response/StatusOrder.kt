/*
 * Holds one order from a service response: prices as strings, line items in orderInfoList, and
 * integer codes for status, refund and cancel state.
 */
package com.quanoto.street.deps.service.model.response

/**
 * Only expirationTime, merName and payTime may be null; groupBuyActivityRecord is typed Any.
 */
data class StatusOrder(
    val cancelStatus: Int,
    val cancelTime: Long,
    val couponPrice: String,
    val createTime: String,
    val expirationTime: String?,
    val groupBuyActivityRecord: Any,
    val groupBuyRecordStatus: Int,
    val id: Int,
    val integralPrice: String,
    val merId: Int,
    val merName: String?,
    val orderInfoList: MutableList<OrderInfo>,
    val orderNo: String,
    val paid: Boolean,
    val payPostage: String,
    val payPrice: String,
    val payTime: String?,
    val proTotalPrice: String,
    val redeemIntegral: Int,
    val refundStatus: Int,
    val secondType: Int,
    val status: Int,
    val systemFormId: Int,
    val totalNum: Int,
    val totalPrice: String,
    val type: Int
)
