/*
 * Login outcome: a success flag plus an optional code or error message.
 */
package com.daltano.android.b2b2c.wxapi

data class WxLoginResult(
    val isSuccess: Boolean,
    val code: String? = null,
    val errorMsg: String? = null
)
