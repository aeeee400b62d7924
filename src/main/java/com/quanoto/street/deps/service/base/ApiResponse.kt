package com.quanoto.street.deps.service.base

/**
 * 接口返回的外层结构 {code, message|msg, data}。code 200 表示成功。
 * Callers read success both as a property and as a call, so both forms are declared.
 */
data class ApiResponse<T>(
    val code: Int,
    val message: String? = null,
    val msg: String? = null,
    val data: T? = null
) {
    @get:JvmName("successFlag")
    val isSuccess: Boolean
        get() = code == SUCCESS_CODE

    fun isSuccess(): Boolean = isSuccess

    companion object {
        const val SUCCESS_CODE = 200
    }
}
