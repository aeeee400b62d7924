/*
 * Sends a RequestWechatLogin to apiService.loginByWechat and returns the ApiResponse that carries
 * LoginUserInfo; nothing here stores the result.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestWechatLogin
import com.quanoto.street.deps.service.model.response.LoginUserInfo

internal suspend fun UserRepository.callLoginByWechat(login: RequestWechatLogin): ApiResponse<LoginUserInfo> =
    apiService.loginByWechat(login)
