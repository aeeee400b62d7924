/*
 * Passes a RequestBindPhoneVerCode to apiService.getBindPhoneVerCode and hands back its
 * ApiResponse, with no error checking done here.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestBindPhoneVerCode

internal suspend fun UserRepository.callGetBindPhoneVerCode(code: RequestBindPhoneVerCode): ApiResponse<Any> =
    apiService.getBindPhoneVerCode(code)
