/*
 * Sends a RequestPreOrder to apiService and hands back the resulting RespOrder wrapped in
 * ApiResponse, with no local checks.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestPreOrder
import com.quanoto.street.deps.service.model.response.RespOrder

suspend fun OrderRepository.preOrderCall(order: RequestPreOrder): ApiResponse<RespOrder> {
    return apiService.preOrder(order)
}
