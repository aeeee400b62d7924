/*
 * Takes no arguments, gets StateOrderCount from apiService.orderNum and returns the ApiResponse
 * unchanged.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.response.StateOrderCount

internal suspend fun UserRepository.callOrderNum(): ApiResponse<StateOrderCount> =
    apiService.orderNum()
