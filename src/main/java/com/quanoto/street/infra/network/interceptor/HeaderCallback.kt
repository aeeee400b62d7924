/*
 * Supplies extra headers that HeadInterceptor adds to each request.
 */
package com.quanoto.street.infra.network.interceptor

/**
 * 请求头回调接口
 * 用于提供需要附加到请求上的请求头
 */
interface HeaderCallback {
    fun getHeaders(): Map<String, String>
}
