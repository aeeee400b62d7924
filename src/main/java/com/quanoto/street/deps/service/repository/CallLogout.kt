/*
 * Suspends on apiService.logout and returns its ApiResponse; no local state is cleared here.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse

internal suspend fun UserRepository.callLogout(): ApiResponse<Any> = apiService.logout()
