/*
 * Mutable profile fields for editing a user, where sex is an Int and birthday stays a plain
 * String.
 */
package com.quanoto.street.deps.service.model.request

data class RequestEditUserInfo
(
        var avatar: String,
        var birthday: String,
        var city: String,
        var nickname: String,
        var province: String,
        var sex: Int
)
