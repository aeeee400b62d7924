/*
 * Forwards the caller-built RequestCreateOrder to apiService.createOrder and returns the
 * ApiResponse wrapping a RespOrder; the order is neither checked nor altered here.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestCreateOrder
import com.quanoto.street.deps.service.model.response.RespOrder

suspend fun OrderRepository.createOrderCall(order: RequestCreateOrder): ApiResponse<RespOrder> {
	return apiService.createOrder(order)
}
