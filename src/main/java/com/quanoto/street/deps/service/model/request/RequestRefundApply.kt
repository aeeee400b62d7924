/*
 * Refund application request; only reasonImage is nullable, and no field has a default value.
 */
package com.quanoto.street.deps.service.model.request

data class RequestRefundApply(
    val afterSalesType: Int,
    val explain: String,
    val num: Int,
    val orderDetailId: Int ,
    val orderNo: String,
    val reasonImage: String?,
    val returnGoodsType: Int,
    val text: String
)
