/*
 * Payment request where from defaults to null and scene defaults to 0.
 */
package com.quanoto.street.deps.service.model.request

data class RequestOrderPayment(
    val orderNo: String,
    val payChannel: String,
    val payType: String,
    val from: String? = null,
    val scene: Int? = 0
)
