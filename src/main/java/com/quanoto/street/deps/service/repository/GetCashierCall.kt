/*
 * Looks up the Cashier for orderNo through apiService.getCashier and returns that ApiResponse
 * without unwrapping it.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.response.Cashier

suspend fun OrderRepository.getCashierCall(orderNo: String): ApiResponse<Cashier> {
	return apiService.getCashier(orderNo)
}
