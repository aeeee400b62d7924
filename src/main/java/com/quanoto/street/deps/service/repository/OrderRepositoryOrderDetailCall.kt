/*
 * Looks up one order's detail by order number, forwarding it straight to apiService.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.response.OrderDetail

suspend fun OrderRepository.orderDetailCall(orderNo: String): ApiResponse<OrderDetail> {
    return apiService.orderDetail(orderNo)
}
