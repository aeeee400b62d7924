/*
 * Payment outcomes chosen by parseResult; only Success and Failure carry data from the SDK's
 * result map.
 */
package com.daltano.android.b2b2c.util.alipay

sealed class AlipayResult {
    data class Success(val result: String): AlipayResult()
    object Processing : AlipayResult()
    data class Failure(val errorCode: String, val errorMessage: String) : AlipayResult()
    object Cancel : AlipayResult()
    object NetworkError : AlipayResult()
}
