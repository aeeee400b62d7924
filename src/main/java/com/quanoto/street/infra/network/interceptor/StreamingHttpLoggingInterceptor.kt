package com.quanoto.street.infra.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.StandardCharsets

class StreamingHttpLoggingInterceptor(
    private val logPrinter: (String) -> Unit
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only successful responses with a body are logged; others return untouched.
        val response = chain.proceed(request)

        if (response.isSuccessful) {
            val body = response.body ?: return response
            val source = body.source()
            // Copies only the bytes already buffered, without consuming or waiting on the source,
            // so the caller can still read the full body as it arrives.
            val bufferedSource = source.buffer.clone()
            val contentType = body.contentType()
            val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

            try {
                val buffer = Buffer()

                // Reads up to 8192 bytes per pass and clears the buffer after each; the loop runs
                // until the copied bytes are used up, so this returns without waiting for the
                // rest of the body.
                while (bufferedSource.read(buffer, 8192) != -1L) {
                    if (buffer.size > 0) {
                        // 处理数据块
                        val line = if (buffer.indexOf('\n'.toByte(), 0, Long.MAX_VALUE) != -1L) {
                            buffer.readUtf8Line()
                        } else {
                            if (buffer.size != 0L) buffer.readString(buffer.size, Charsets.UTF_8) else null
                        }
                        if (line != null) {
                            logPrinter("[${request.url}] SSE Chunk: $line")
                        }
                    }

                    // 清空缓冲区
                    buffer.clear()
                }
            } catch (e: IOException) {
                logPrinter("日志打印失败: ${e.message}")
            }
        }
        return response
    }
}
