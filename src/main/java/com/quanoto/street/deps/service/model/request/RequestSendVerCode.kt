package com.quanoto.street.deps.service.model.request

/**
 *
 * 1.登录，获取验证码
 */
data class RequestSendVerCode(var phone: String)
