/*
 * Mutable request data carrying phone, captcha and key, where type defaults to "androidWx" unless
 * given.
 */
package com.quanoto.street.deps.service.model.request

data class RequestWechatBindPhone(var phone: String,var captcha: String,var key: String,var type:String="androidWx"
)
