/*
 * Carries the details of one refund order as an immutable value: product and order identifiers,
 * receiver contact and address, refund price, reasons and status, shipping data and a list of
 * Status entries, with no logic of its own.
 */
package com.quanoto.street.deps.service.model.response

/**
 * All 29 properties are non-null vals in the primary constructor, so the generated equals,
 * hashCode, toString and copy cover every field. Prices such as productPrice and refundPrice stay
 * Strings, so comparing them is textual, not numeric.
 */
data class RefundOrderDetail(val afterSalesType: Int,
                             val applyRefundNum: Int,
                             val createTime: String,
                             val expressName: String,
                             val image: String,
                             val isUserRevoke: Boolean,
                             val merId: Int,
                             val orderNo: String,
                             val productId: Int,
                             val productName: String,
                             val productPrice: String,
                             val productType: Int,
                             val promoterType: String,
                             val receiver: String,
                             val receiverAddressDetail: String,
                             val receiverPhone: String,
                             val refundOrderNo: String,
                             val refundPrice: String,
                             val refundReason: String,
                             val refundReasonWap: String,
                             val refundReasonWapExplain: String,
                             val refundReasonWapImg: String,
                             val refundStatus: Int,
                             val refundTime: String,
                             val returnGoodsType: Int,
                             val sku: String,
                             val statusList: List<Status>,
                             val telephone: String,
                             val trackingNumber: String)
