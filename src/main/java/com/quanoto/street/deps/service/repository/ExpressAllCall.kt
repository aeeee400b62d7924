/*
 * Takes no arguments and returns the ApiResponse from apiService.expressAll, holding its list of
 * Express entries without filtering them.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.response.Express

suspend fun OrderRepository.expressAllCall(): ApiResponse<List<Express>> {
	return apiService.expressAll()
}
