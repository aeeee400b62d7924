/*
 * Groups Alipay call parameters as immutable strings: app id, method, business content, callback
 * URL, and the signature with its type.
 */
package com.quanoto.street.deps.service.model.response

data class AliPayConfig(
    val appId: String,
    val bizContent: String,
    val charset: String,
    val format: String,
    val method: String,
    val notifyUrl: String,
    val sign: String,
    val signType: String,
    val timestamp: String,
    val version: String
)
