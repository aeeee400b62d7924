/*
 * Asks the repository's apiService for an order's computed price, passing the request object
 * through and returning its ApiResponse as is.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestOrderComputedPrice
import com.quanoto.street.deps.service.model.response.OrderComputedPrice

suspend fun OrderRepository.orderComputedPriceCall(price: RequestOrderComputedPrice): ApiResponse<OrderComputedPrice> {
    return apiService.orderComputedPrice(price)
}
