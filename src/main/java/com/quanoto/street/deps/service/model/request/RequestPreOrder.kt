/*
 * Pre-order request pairing a list of PreOrderDetail entries with a type string.
 */
package com.quanoto.street.deps.service.model.request

data class RequestPreOrder(
    val orderDetails: List<PreOrderDetail>,
    val preOrderType: String
)
