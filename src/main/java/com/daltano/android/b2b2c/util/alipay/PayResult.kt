/*
 * Holds the three string fields of an SDK pay result map.
 */
package com.daltano.android.b2b2c.util.alipay

data class PayResult(
    val resultStatus: String,
    val result: String,
    val memo: String,
)
