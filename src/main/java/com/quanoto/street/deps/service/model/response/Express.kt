/*
 * Holds one express entry from a response, with its code, names, account fields, sort order and
 * boolean flags.
 */
package com.quanoto.street.deps.service.model.response

data class Express(
    val account: String,
    val code: String,
    val id: Int,
    val isShow: Boolean,
    val name: String,
    val net: Boolean,
    val netName: String,
    val partnerId: Boolean,
    val partnerKey: Boolean,
    val password: String,
    val sort: Int,
    val status: Boolean
)
