/*
 * Loads a DataList of StatusOrder entries through the repository's apiService.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.deps.service.model.response.StatusOrder

import java.util.HashMap

/**
 * The caller's map is handed over as is, so the caller sets every key and value.
 */
suspend fun OrderRepository.orderListCall(map: HashMap<String, String>): ApiResponse<DataList<StatusOrder>> {
    return apiService.orderList(map)
}
