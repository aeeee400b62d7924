/*
 * Logs each request as a curl-style command with its method, URL, each header and any body, then
 * forwards the original request. A failure while building the line is printed and does not stop
 * the call. The reply is not logged.
 */
package com.quanoto.street.infra.network.interceptor

import com.quanoto.street.infra.log.KLLog
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset

/**
 * 类似于 curl 命令的日志拦截器, 只能记录日志, 无法传递修改
 */
class CurlLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        try {
            val builder = StringBuilder()
            builder.append("curl -X ").append(request.method)
            builder.append(" \"").append(request.url).append("\"")
            val headers = request.headers
            // Headers are read by index, so a repeated name gets one -H flag per value.
            for (index in 0 until headers.size) {
                builder.append(" -H \"")
                    .append(headers.name(index)).append(": ").append(headers.value(index))
                    .append("\"")
            }
            builder.append(getBodyAsString(request.body))
            KLLog.d(TAG, "curl: $builder")
        } catch (err: Exception) {
            err.printStackTrace()
        }
        return chain.proceed(request)
    }

    companion object {
        private const val TAG = "CurlLogInterceptor"
        private const val BODY_FORMAT = " -d '%1\$s'"
    }

    /**
     * 获取请求体内容
     */
    private fun getBodyAsString(body: RequestBody?): String {
        // A missing body adds just a space instead of a -d part.
        if (body == null) {
            return " "
        }
        return try {
            val buffer = Buffer()
            // Starts from the platform charset; a charset in the content type, such as
            // application/json; charset=utf-8, takes its place.
            var charset: Charset = Charset.defaultCharset()
            val mediaType = body.contentType()
            if (mediaType != null) {
                mediaType.charset(charset)
                val mcs = mediaType.charset(charset)
                if (mcs != null) {
                    charset = mcs
                }
            }
            // The body is copied into a local Buffer and decoded; for example {"a":1} becomes  -d
            // '{"a":1}'.
            body.writeTo(buffer)
            val bodyString = buffer.readString(charset)
            String.format(BODY_FORMAT, bodyString)
        } catch (err: IOException) {
            err.printStackTrace()
            KLLog.e(TAG, "reading body error: $err")
            " "
        }
    }
}
