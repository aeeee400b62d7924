/*
 * Holds six integer order counts, one per order state, as a response model.
 */
package com.quanoto.street.deps.service.model.response

data class StateOrderCount(
    val awaitPayCount: Int,
    val awaitReplyCount: Int,
    val awaitShippedCount: Int,
    val receiptCount: Int,
    val refundCount: Int,
    val verificationCount: Int
)
