package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.api.OrderApiService
import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.infra.network.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Retrofit services shared by the repositories.
 */
object ApiFactory {
    val orderApi: OrderApiService by lazy { RetrofitClient.owner.getInstance().create(OrderApiService::class.java) }
}

/**
 * Runs a service call on Dispatchers.IO and hands back its response.
 */
suspend fun <T> suspendCall(block: suspend () -> ApiResponse<T>): ApiResponse<T> =
    withContext(Dispatchers.IO) { block() }
