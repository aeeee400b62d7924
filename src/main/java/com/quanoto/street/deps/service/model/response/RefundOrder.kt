/*
 * Immutable record of one refund order, holding product, receiver contact and refund status
 * fields, compared by value as a data class.
 */
package com.quanoto.street.deps.service.model.response

/**
 * Only isSelf is nullable, and refundPrice is held as text rather than a number.
 */
data class RefundOrder(val afterSalesType: Int, val applyRefundNum: Int, val image: String, val isSelf: Boolean?, val merId: Int, val productName: String, val receiver: String, val receiverAddressDetail: String, val receiverPhone: String, val refundOrderNo: String, val refundPrice: String, val refundStatus: Int, val returnGoodsType: Int, val sku: String)
