/*
 * Carries a payment response: order number, channel, type, status flag and three nullable payment
 * payloads.
 */
package com.quanoto.street.deps.service.model.response

data class OrderPayment(
        val aliPayConfig: AliPayConfig?,
        val alipayRequest: String?,
        val jsConfig: JsConfig?,
        val orderNo: String,
        val payChannel: String,
        val payType: String,
        val status: Boolean
)
