/*
 * Takes no arguments and returns the PayConfig ApiResponse from apiService.getPayConfig, with
 * nothing cached at this layer.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.response.PayConfig

suspend fun OrderRepository.getPayConfigCall(): ApiResponse<PayConfig> {
	return apiService.getPayConfig()
}
