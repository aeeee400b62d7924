/*
 * Pairs a phone and a captcha as mutable fields, the same shape as RequestBindPhone.
 */
package com.quanoto.street.deps.service.model.request

data class RequestBindPhoneVerCode(var phone: String ,var captcha: String)
