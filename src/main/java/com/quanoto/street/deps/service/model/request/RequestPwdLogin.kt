package com.quanoto.street.deps.service.model.request

/**
 * 密码登录请求参数
 */
data class RequestPwdLogin(
    var phone: String,
    var password: String,
    var spreadPid: Int? = null
)
