/*
 * Immutable response model for a user profile; sex is held as an integer code.
 */
package com.quanoto.street.deps.service.model.response

data class UserInfo(
    val avatar: String,
    val birthday: String,
    val city: String,
    val id: Int,
    val nickname: String,
    val phone: String,
    val province: String,
    val sex: Int
)
