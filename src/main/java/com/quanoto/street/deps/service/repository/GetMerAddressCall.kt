/*
 * Passes the integer id to apiService.getMerAddress and returns the MerAddress ApiResponse without
 * inspecting it.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.response.MerAddress

suspend fun OrderRepository.getMerAddressCall(id: Int): ApiResponse<MerAddress> {
	return apiService.getMerAddress(id)
}
