/*
 * Passes orderNo to apiService.cancelOrder and returns its untyped ApiResponse as it comes back.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse

suspend fun OrderRepository.cancelOrderCall(orderNo: String): ApiResponse<Any> {
	return apiService.cancelOrder(orderNo)
}
