/*
 * Sends the RequestEditUserInfo through apiService.editUserInfo and returns the ApiResponse<Any>
 * exactly as the service gives it.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestEditUserInfo

internal suspend fun UserRepository.callEditUserInfo(info: RequestEditUserInfo): ApiResponse<Any> =
    apiService.editUserInfo(info)
