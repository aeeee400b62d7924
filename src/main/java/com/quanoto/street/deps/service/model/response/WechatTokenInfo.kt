/*
 * Token response model whose eight fields are all nullable, so token fields or errcode and errmsg
 * can each be absent.
 */
package com.quanoto.street.deps.service.model.response

data class WechatTokenInfo(
    val access_token: String?,
    val expires_in: Int?,
    val openid: String?,
    val refresh_token: String?,
    val scope: String?,
    val unionid: String?,

    val errcode:Int?,
    val errmsg:String?
)
