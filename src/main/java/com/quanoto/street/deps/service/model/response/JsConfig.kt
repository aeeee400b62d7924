/*
 * Holds payment-signing parameters as immutable values, all strings, with no validation or
 * derivation.
 */
package com.quanoto.street.deps.service.model.response

/**
 * paySign is stored as given, not computed from the other fields.
 */
data class JsConfig(val appId: String,
                    val mwebUrl: String,
                    val nonceStr: String,
                    val outTradeNo: String,
                    val packages: String,
                    val partnerid: String,
                    val paySign: String,
                    val prepayid: String,
                    val signType: String,
                    val ticket: String,
                    val timeStamp: String)
