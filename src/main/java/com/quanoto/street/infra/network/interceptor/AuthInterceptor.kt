/*
 * Passes each request on, reads the whole reply body as text and checks its JSON "code" field for
 * 401, 402 or 1016. On a match it logs, notes an empty "Authori-zation" header and calls the
 * optional AuthCallback's onAuthError. The text is then wrapped in a fresh body, so later readers
 * still get it. Network failures are logged and rethrown.
 */
package com.quanoto.street.infra.network.interceptor

import com.quanoto.street.infra.log.KLLog
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.io.IOException
import java.net.ConnectException

/**
 * 认证拦截器
 * 用于处理响应中的401、402和1016业务码
 */
class AuthInterceptor(
    private val authCallback: AuthCallback? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        
        // ConnectException is a subtype of IOException, so it must be caught first to get its own
        // log line; both are rethrown so the caller still sees the failure.
        val response = try {
            chain.proceed(request)
        } catch (e: ConnectException) {
            KLLog.e("AuthInterceptor", "Failed to connect to server: ${e.message}")
            throw e
        } catch (e: IOException) {
            KLLog.e("AuthInterceptor", "Network error: ${e.message}")
            throw e
        }
        
        // 如果响应体为null，直接返回
        val body = response.body ?: return response
        
        // 读取响应体
        val responseBody = body.string()
        
        // 检查响应中的业务码
        var isAuthError = false
        try {
            val jsonObject = JSONObject(responseBody)
            // A missing code gives -1, which matches no auth code; for example {"code":1016} sets
            // the flag.
            val code = jsonObject.optInt("code", -1)
            
            if (code == UNAUTHORIZED || code == CODE_AUTH_ERROR || code == CODE_LOGIN_EXPIRE) {
                isAuthError = true
            }
        } catch (e: Exception) {
            KLLog.e("AuthInterceptor", "Failed to parse response as JSON: ${e.message}")
        }
        
        // string() has already used up the original body, so the same text is put into a new body
        // with the original content type; otherwise the body could not be read again.
        val newResponseBody = responseBody.toResponseBody(body.contentType())
        val newResponse = response
            .newBuilder()
            .body(newResponseBody)
            .build()
        
        // 处理认证错误
        if (isAuthError) {
            KLLog.e("AuthInterceptor", "Authori-zation token auth error")
            val token = request.header("Authori-zation")
            if (token.isNullOrEmpty()) {
                KLLog.e("AuthInterceptor", "Authori-zation token is empty")
            }
            authCallback?.onAuthError()
        }
        
        return newResponse
    }
}
