/*
 * Lists refund orders as a DataList fetched from the repository's apiService.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.deps.service.model.response.RefundOrder

import java.util.HashMap

/**
 * The map goes to apiService as is; this function adds, checks or removes no keys.
 */
suspend fun OrderRepository.refundListCall(map: HashMap<String, String>): ApiResponse<DataList<RefundOrder>> {
    return apiService.refundList(map)
}
