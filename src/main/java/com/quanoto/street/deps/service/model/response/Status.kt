/*
 * Holds one change record for an order as four string fields, keyed by orderNo.
 */
package com.quanoto.street.deps.service.model.response

data class Status(
    val changeMessage: String,
    val changeType: String,
    val createTime: String,
    val orderNo: String
)
