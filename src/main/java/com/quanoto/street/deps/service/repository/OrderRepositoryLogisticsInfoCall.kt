/*
 * Fetches logistics info for one invoice id by forwarding it to the repository's apiService
 * unchanged.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.response.LogisticsInfo

suspend fun OrderRepository.logisticsInfoCall(invoiceId:Int): ApiResponse<LogisticsInfo> {
    return apiService.logisticsInfo(invoiceId)
}
