/*
 * Request data with openId and a nullable unionId that has no default and must be passed, where
 * type defaults to "androidWx".
 */
package com.quanoto.street.deps.service.model.request

data class RequestWechatLogin(var openId: String,var type:String="androidWx",var unionId: String?
)
