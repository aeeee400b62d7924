/*
 * Fetches a DataList of OrderPendingReply items from the repository's apiService.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.deps.service.model.response.OrderPendingReply

import java.util.HashMap

/**
 * The caller's string map is forwarded unchanged, so any query keys must already be in it.
 */
suspend fun OrderRepository.orderReplyListCall(map:HashMap<String,String>):ApiResponse<DataList<OrderPendingReply>>{
    return apiService.orderReplyList(map)
}
