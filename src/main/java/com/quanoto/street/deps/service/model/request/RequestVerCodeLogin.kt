package com.quanoto.street.deps.service.model.request

/**
 *
 * 1.登录，验证码登录 请求参数
 */
data class RequestVerCodeLogin(var phone: String, var captcha: String, var spreadPid: Int? = null)
