/*
 * Submits a refund application through apiService; the payload is typed Any, so callers get no
 * typed result.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestRefundApply

suspend fun OrderRepository.refundApplyCall(apply:RequestRefundApply): ApiResponse<Any> {
    return apiService.refundApply(apply)
}
