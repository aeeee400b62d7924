/*
 * Passes orderNo to apiService.deleteOrder and returns its untyped ApiResponse unchanged.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse

suspend fun OrderRepository.deleteOrderCall(orderNo: String): ApiResponse<Any> {
	return apiService.deleteOrder(orderNo)
}
