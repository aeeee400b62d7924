/*
 * Suspends on apiService.aliPayResult for orderNo and hands back its Boolean ApiResponse
 * unchanged.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse

suspend fun OrderRepository.aliPayResultCall(orderNo: String): ApiResponse<Boolean> {
	return apiService.aliPayResult(orderNo)
}
