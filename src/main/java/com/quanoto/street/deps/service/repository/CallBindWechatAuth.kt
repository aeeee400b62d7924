/*
 * Passes a RequestBindWechatAuth straight to apiService.bindWechatAuth and returns the resulting
 * ApiResponse without inspecting or transforming it.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestBindWechatAuth

internal suspend fun UserRepository.callBindWechatAuth(auth: RequestBindWechatAuth): ApiResponse<Any> =
    apiService.bindWechatAuth(auth)
