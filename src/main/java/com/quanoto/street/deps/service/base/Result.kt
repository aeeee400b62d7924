/*
 * Carries a repository call's outcome: Success wraps the data and Error wraps a
 * StatusCodeException. A coroutine CancellationException becomes
 * StatusCodeException.CancellationException, which keeps its message, or an empty one.
 */
package com.quanoto.street.deps.service.base

/**
 * 仓库方法的结果：成功时带数据，失败时带 [StatusCodeException]。
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: StatusCodeException) : Result<Nothing>() {
        /** A cancelled request. */
        constructor(cancellation: java.util.concurrent.CancellationException) :
            this(StatusCodeException.CancellationException(cancellation.message ?: "", cancellation))
    }
}
