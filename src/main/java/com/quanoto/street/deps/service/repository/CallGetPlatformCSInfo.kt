/*
 * Fetches PlatformCSInfo through apiService.getPlatformCSInfo and returns it still wrapped in the
 * ApiResponse, without unwrapping or caching.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.response.PlatformCSInfo

internal suspend fun UserRepository.callGetPlatformCSInfo(): ApiResponse<PlatformCSInfo> =
    apiService.getPlatformCSInfo()
