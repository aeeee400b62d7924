/*
 * Sealed failure type for requests. BusinessError keeps the server's own code and message, while
 * network, parse and cancel failures carry fixed negative codes: -1, -2 and -3.
 */
package com.quanoto.street.deps.service.base

/**
 * 请求失败的原因：业务错误（服务器返回的 code 与信息）、网络错误、数据解析错误或请求被取消。
 */
sealed class StatusCodeException(
    val code: Int,
    override val message: String,
    cause: Throwable? = null
) : Exception(message, cause) {

    class BusinessError(code: Int, message: String) : StatusCodeException(code, message)

    class NetworkError(message: String, cause: Throwable? = null) : StatusCodeException(CODE_NETWORK, message, cause)

    /**
     * ParseError's message is fixed, so the underlying parse failure travels only as its cause.
     */
    class ParseError(cause: Throwable? = null) : StatusCodeException(CODE_PARSE, "数据解析异常", cause)

    class CancellationException(message: String, cause: Throwable? = null) : StatusCodeException(CODE_CANCEL, message, cause)

    companion object {
        const val CODE_NETWORK = -1
        const val CODE_PARSE = -2
        const val CODE_CANCEL = -3
    }
}
