/*
 * Adds common headers to each outgoing request: JSON Accept and, for bodies without one,
 * Content-Type, app version, device and user type, client IP headers, a debug-only route header,
 * and whatever the HeaderCallback supplies. The device IP is looked up only while
 * AppSp.lastIpAddress is empty, and then stored so later requests reuse it.
 */
package com.quanoto.street.infra.network.interceptor

import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.common.utils.NetWorkUtils
import com.quanoto.street.infra.storage.sp.AppSp
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeadInterceptor(private val headerCallback: HeaderCallback) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        var lastIpAddress = AppSp.lastIpAddress
        // A failed lookup stores an empty string, so the lookup is tried again on the next request
        // and no IP headers are sent.
        if (lastIpAddress.isEmpty()) {
            lastIpAddress = NetWorkUtils.getMobileIpAddress() ?: ""
            // save
            AppSp.lastIpAddress = lastIpAddress
        }

        if (original.body != null && original.header("Content-Type") == null) {
            requestBuilder.addHeader("Content-Type", "application/json")
        }

        requestBuilder.addHeader("Accept", "application/json")
        requestBuilder.addHeader("App-Version", App.getAppVersion())
        requestBuilder.addHeader("Device-Type", "Android")
        requestBuilder.addHeader("X-User-Type", "app")

        if (!lastIpAddress.isEmpty()) {
            requestBuilder.addHeader("X-Forwarded-For", lastIpAddress)
            requestBuilder.addHeader("X-Real-IP", lastIpAddress)
        }


        if (App.showDebug()) {
            val envRoute = AppSp.envRoute
            if (envRoute.isNotEmpty()) {
                requestBuilder.addHeader("x-route-env", envRoute)
            }
        }

        // Entries with an empty key or value are skipped; addHeader appends, so a name already set
        // above is sent twice rather than replaced.
        for (entry in headerCallback.getHeaders().entries) {
            val v = entry.value
            val k = entry.key
            if (k.isNotEmpty() && v.isNotEmpty()) {
                requestBuilder.addHeader(k, v)
            }
        }

        return chain.proceed(requestBuilder.build())
    }
}
