/*
 * Passes orderNo to apiService.invoiceList and returns the ShippingRecords ApiResponse as
 * received, leaving any unwrapping to the caller.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.response.ShippingRecords

suspend fun OrderRepository.invoiceListCall(orderNo: String): ApiResponse<ShippingRecords> {
	return apiService.invoiceList(orderNo)
}
