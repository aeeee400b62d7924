/*
 * Suspends on apiService.bindPhoneVerifyOld, which takes no arguments, and returns its response.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse

internal suspend fun UserRepository.callBindPhoneVerifyOld(): ApiResponse<Any> =
    apiService.bindPhoneVerifyOld()
