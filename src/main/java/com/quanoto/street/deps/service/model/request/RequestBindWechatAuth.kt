/*
 * Holds an immutable openId and unionId; type defaults to androidWx unless the caller passes
 * another value.
 */
package com.quanoto.street.deps.service.model.request

data class RequestBindWechatAuth(val openId: String, val unionId: String, val type: String = "androidWx")
