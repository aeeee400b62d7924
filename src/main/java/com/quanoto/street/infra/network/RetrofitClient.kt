/*
 * Holds one shared OkHttp client and a lazily built Retrofit instance that services are created
 * from. The client is set up once at construction with 20-second timeouts, a header interceptor
 * that reads this object's header map, and an auth interceptor that reports back into this object.
 * Auth events are then passed on to whatever callback was registered through setAuthCallback.
 * Changing the base URL rebuilds Retrofit around the same OkHttp client, and services created
 * earlier keep their old base URL.
 */
package com.quanoto.street.infra.network

import android.annotation.SuppressLint

import com.google.gson.GsonBuilder
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.log.KLLog
import com.quanoto.street.infra.network.config.MultiBaseUrlRepository
import com.quanoto.street.infra.network.interceptor.AuthCallback
import com.quanoto.street.infra.network.interceptor.AuthInterceptor
import com.quanoto.street.infra.network.interceptor.HeadInterceptor
import com.quanoto.street.infra.network.interceptor.HeaderCallback

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.create

class RetrofitClient : HeaderCallback, AuthCallback {

    companion object {
        /**
         * Process-wide instance, created on first access under a lock.
         */
        val owner by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitClient() }

        const val CONNECT_TIME_OUT = 20L
        const val READ_TIME_OUT = 20L
        const val WRITE_TIME_OUT = 20L
        const val CALL_TIME_OUT = 20L

        const val IS_LOGGING = true

    }

    /**
     * Read once when this object is constructed, so a later environment change has no effect until
     * setBaseUrl is called.
     */
    private var mBaseUrl = MultiBaseUrlRepository.baseUrl
    private var retrofitInstance: Retrofit? = null
    val logging = HttpLoggingInterceptor()
    /**
     * Null until setAuthCallback is called; auth events that arrive before then are dropped.
     */
    private var authCallback: AuthCallback? = null
    var okHttpClient: OkHttpClient
        private set

    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(mBaseUrl)
            .client(
                okHttpClient
            )
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .create()
                )
            )
            .addConverterFactory(ScalarsConverterFactory.create()).build()
    }

    @SuppressLint("DefaultLocale")
    private fun logInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            val startTime = System.nanoTime()
            val response = chain.proceed(request)
            val endTime = System.nanoTime()
            val requestUrl = request.url
            val timeMillis =
                (endTime - startTime).toDouble() / 1000000.0 // Duration time in milliseconds
            val responseBodyString = response.body?.string() ?: ""
            KLLog.d(
                "RetrofitLog",
                String.format(
                    "发送请求 %s 耗时 %.1fms%n%s",
                    requestUrl,
                    timeMillis,
                    responseBodyString
                )
            )
            response
        }
    }

    init {
        logging.level = HttpLoggingInterceptor.Level.BODY
        val builder = OkHttpClient.Builder().connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
            .callTimeout(CALL_TIME_OUT, TimeUnit.SECONDS)
            .addInterceptor(HeadInterceptor(this))
            .addInterceptor(AuthInterceptor(authCallback = this))
        // Body logging is attached only when the app's debug flag is also on. Interceptors run in
        // the order added, so headers are applied before the auth interceptor sees the request.
        if (IS_LOGGING && App._showDebug) {
            builder.addInterceptor(logging)
        }
        // Assigned here because createRetrofit reads okHttpClient; nothing reassigns it
        // afterwards.
        okHttpClient = builder.build()
    }

    private fun setMBaseUrl(baseUrl: String) {
        mBaseUrl = baseUrl
        retrofitInstance = createRetrofit()
    }

    inline fun <reified T> createService(): T {
        return getInstance().create<T>()
    }

    /**
     * Overwrites the shared base URL, so later createService() calls without a URL also use this
     * one.
     */
    inline fun <reified T> createService(baseUrl: String): T {
        setBaseUrl(baseUrl)
        return getInstance().create<T>()
    }

    fun setBaseUrl(url: String) {
        setMBaseUrl(url)
    }

    private val headers: MutableMap<String, String> = mutableMapOf()

    /**
     * Returns a copy taken under the lock, so an interceptor can iterate it while updateHeader
     * replaces the contents.
     */
    override fun getHeaders(): Map<String, String> = synchronized(headers) { headers.toMap() }

    fun getInstance(): Retrofit {
        if (retrofitInstance != null) {
            return retrofitInstance!!
        }
        retrofitInstance = createRetrofit()
        return retrofitInstance!!
    }

    override fun onAccessForbidden() {
        val callback = authCallback
        if (callback == null) {
            return
        } else {
            // Locks on the OkHttp client object so that concurrent requests failing together call
            // the registered callback one at a time.
            synchronized(okHttpClient) { callback.onAccessForbidden() }
        }
    }

    override fun onAuthError() {
        val callback = authCallback
        if (callback == null) {
            return
        } else {
            synchronized(okHttpClient) { callback.onAuthError() }
        }
    }

    fun setAuthCallback(authCallback: AuthCallback) {
        this.authCallback = authCallback
    }

    fun updateHeader(headers: Map<String, String>) {
        synchronized(this.headers) {
            // Replaces the map instead of merging: keys absent from the argument are removed, and
            // an empty argument clears every header.
            this.headers.clear()
            this.headers.putAll(headers)
        }
    }
}
