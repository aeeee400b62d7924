/*
 * Wraps data for a page to observe. success sets SUCCESS with the data and no exception, while
 * error sets ERROR with the exception and, optionally, data kept alongside it, which is null by
 * default.
 */
package com.quanoto.street.deps.service.model

import com.quanoto.street.deps.service.base.StatusCodeException

/**
 * 给页面观察的数据状态：成功时带数据，失败时带异常。
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val exception: StatusCodeException? = null
) {
    enum class Status { SUCCESS, ERROR }

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data)

        fun <T> error(exception: StatusCodeException, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, exception)
    }
}
