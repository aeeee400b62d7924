/*
 * Forwards a RequestBindPhone to the repository's apiService.bindPhoneVerifyNew and returns its
 * ApiResponse directly, without checking or changing it.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestBindPhone

internal suspend fun UserRepository.callBindPhoneVerifyNew(phone: RequestBindPhone): ApiResponse<Any> =
    apiService.bindPhoneVerifyNew(phone)
