/*
 * Retrieves one refund's detail by its refund order number through apiService, returning the
 * ApiResponse directly.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.response.RefundOrderDetail

suspend fun OrderRepository.refundDetailCall(refundOrderNo: String): ApiResponse<RefundOrderDetail> {
    return apiService.refundDetail(refundOrderNo)
}
