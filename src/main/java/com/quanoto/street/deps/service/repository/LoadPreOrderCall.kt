/*
 * Takes a preOrderNo rather than an orderNo and returns the PreOrderInfo ApiResponse from
 * apiService.loadPreOrder unchanged.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.response.PreOrderInfo

suspend fun OrderRepository.loadPreOrderCall(preOrderNo: String): ApiResponse<PreOrderInfo> {
	return apiService.loadPreOrder(preOrderNo)
}
