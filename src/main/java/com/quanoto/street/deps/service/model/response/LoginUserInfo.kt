/*
 * Data class of login user details; avatar, hasAuthWechat, nickname and phone are mutable, the
 * other fields fixed after construction.
 */
package com.quanoto.street.deps.service.model.response

data class LoginUserInfo(
    var avatar: String?,
    val id: Int?,
    var hasAuthWechat: Boolean,
    val isNew: Boolean,
    val key: String?,
    val newPeopleCouponList: List<NewPeopleCoupon>,
    var nickname: String?,
    var phone: String?,
    val token: String?,
    val type: String,
    val wechatPublicUserAgreeStatus: Boolean
)
