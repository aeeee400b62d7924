/*
 * Three payment on/off flags plus the user's balance, held as a string.
 */
package com.quanoto.street.deps.service.model.response

data class PayConfig(
        val aliPayStatus: Boolean,
        val payWechatOpen: Boolean,
        val userBalance: String,
        val yuePayStatus: Boolean
)
