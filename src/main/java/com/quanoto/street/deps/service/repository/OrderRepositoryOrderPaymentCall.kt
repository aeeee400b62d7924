/*
 * Submits an order payment request to apiService and returns its ApiResponse of OrderPayment
 * without inspecting or altering it.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestOrderPayment
import com.quanoto.street.deps.service.model.response.OrderPayment

suspend fun OrderRepository.orderPaymentCall(payment: RequestOrderPayment): ApiResponse<OrderPayment> {
    return apiService.orderPayment(payment)
}
