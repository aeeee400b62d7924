/*
 * Each read of orderApi builds a new OrderApiService from the Retrofit instance that
 * RetrofitClient.owner returns, and nothing is cached here.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.api.OrderApiService
import com.quanoto.street.infra.network.RetrofitClient

/**
 * Retrofit services shared by the repositories.
 */
object ApiFactory {
    val orderApi: OrderApiService get() = RetrofitClient.owner.getInstance().create(OrderApiService::class.java)
}
