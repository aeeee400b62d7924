package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.api.UserApiService
import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestPwdLogin
import com.quanoto.street.deps.service.model.request.RequestSendVerCode
import com.quanoto.street.deps.service.model.request.RequestVerCodeLogin
import com.quanoto.street.deps.service.model.request.RequestWechatBindPhone
import com.quanoto.street.deps.service.model.response.LoginUserInfo
import com.quanoto.street.deps.service.model.response.UserInfo

/**
 * Each method wraps the matching UserApiService call in suspendCall and returns its ApiResponse,
 * so callers suspend instead of blocking.
 */
class UserRepository {

    /**
     * Created once when the repository is constructed and shared by every call on this instance.
     */
    private val apiService: UserApiService = ServiceCreator.create()

    suspend fun verCodeLogin(verCodeLogin: RequestVerCodeLogin): ApiResponse<LoginUserInfo> =
        suspendCall { apiService.verCodeLogin(verCodeLogin) }

    suspend fun pwdLogin(pwdLogin: RequestPwdLogin): ApiResponse<LoginUserInfo> =
        suspendCall { apiService.pwdLogin(pwdLogin) }

    suspend fun wechatBindingPhone(bindPhone: RequestWechatBindPhone): ApiResponse<LoginUserInfo> =
        suspendCall { apiService.wechatBindingPhone(bindPhone) }

    suspend fun sendVerCode(phone: String): ApiResponse<Any> = suspendCall {
        // Built inside the suspendCall block, so callers pass only the phone string.
        val code =
            RequestSendVerCode(phone)
        apiService.sendVerCode(code)
    }

    suspend fun userInfo(): ApiResponse<UserInfo> = suspendCall { apiService.userInfo() }

}
