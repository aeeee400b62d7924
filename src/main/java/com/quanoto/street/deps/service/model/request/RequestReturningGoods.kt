/*
 * Read-only request data for a refund order, where express name and tracking number may be null.
 */
package com.quanoto.street.deps.service.model.request

data class RequestReturningGoods(val refundOrderNo: String, val telephone: String, val expressName: String? = null, val trackingNumber: String? = null)
