package com.quanoto.street.deps.service.api

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestBindPhone
import com.quanoto.street.deps.service.model.request.RequestBindPhoneVerCode
import com.quanoto.street.deps.service.model.request.RequestBindWechatAuth
import com.quanoto.street.deps.service.model.request.RequestEditUserInfo
import com.quanoto.street.deps.service.model.request.RequestPwdLogin
import com.quanoto.street.deps.service.model.request.RequestSendVerCode
import com.quanoto.street.deps.service.model.request.RequestVerCodeLogin
import com.quanoto.street.deps.service.model.request.RequestWechatBindPhone
import com.quanoto.street.deps.service.model.request.RequestWechatLogin
import com.quanoto.street.deps.service.model.response.LoginUserInfo
import com.quanoto.street.deps.service.model.response.PlatformCSInfo
import com.quanoto.street.deps.service.model.response.StateOrderCount
import com.quanoto.street.deps.service.model.response.UserInfo
import com.quanoto.street.deps.service.model.response.WechatTokenInfo
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 描述：用户
 */
interface UserApiService {

    /**
     *  获取个人中心信息
     */
    @GET("api/front/user/info")
    suspend fun userInfo(): ApiResponse<UserInfo>

    /**
     *  获取订单个数
     */
    @GET("api/front/user/center/order/num")
    suspend fun orderNum(): ApiResponse<StateOrderCount>

    /**
     *  个人资料编辑
     */
    @POST("api/front/user/user/edit")
    suspend fun editUserInfo(@Body request: RequestEditUserInfo): ApiResponse<Any>

    /**
     *  绑定微信授权
     */
    @POST("api/front/login/wechat/app/auth")
    suspend fun bindWechatAuth(@Body request: RequestBindWechatAuth): ApiResponse<Any>

    /**
     *  微信使用code换取用户openid及accessToken
     */
    @POST
    suspend fun wechatCodeForToken(@Url url: String, @QueryMap params: HashMap<String, String>): WechatTokenInfo

    /**
     * 微信登陆接口
     */
    @POST("api/front/login/wechat/app/login")
    suspend fun loginByWechat(@Body request: RequestWechatLogin): ApiResponse<LoginUserInfo>

    /**
     *  微信授权登陆并绑定手机号
     */
    @POST("api/front/login/wechat/register/binding/phone")
    suspend fun wechatBindingPhone(@Body request: RequestWechatBindPhone): ApiResponse<LoginUserInfo>

    /**
     * 发送验证码
     */
    @POST("api/front/login/send/code")
    suspend fun sendVerCode(@Body request: RequestSendVerCode): ApiResponse<Any>

    /**
     * 账号密码登陆
     */
    @POST("api/front/login/mobile/password")
    suspend fun pwdLogin(@Body request: RequestPwdLogin): ApiResponse<LoginUserInfo>

    /**
     * 验证码登陆
     */
    @POST("api/front/login/mobile/captcha")
    suspend fun verCodeLogin(@Body request: RequestVerCodeLogin): ApiResponse<LoginUserInfo>

    /**
     * 获取平台服务号信息
     */
    @GET("api/front/index/get/customer/service")
    suspend fun getPlatformCSInfo(): ApiResponse<PlatformCSInfo>

    /**
     * 原手机号获取验证码
     */
    @POST("api/front/user/phone/code")
    suspend fun bindPhoneVerifyOld(): ApiResponse<Any>

    /**
     * 修改绑定手机，验证原手机号验证码
     */
    @POST("api/front/user/update/binding")
    suspend fun bindPhoneVerifyNew(@Body request: RequestBindPhone): ApiResponse<Any>

    /**
     * 获取绑定手机号验证码
     */
    @POST("api/front/user/update/binding/phone/code")
    suspend fun getBindPhoneVerCode(@Body request: RequestBindPhoneVerCode): ApiResponse<Any>

    /**
     * 退出
     */
    @GET("api/front/login/logout")
    suspend fun logout(): ApiResponse<Any>

    /**
     * 注销用户
     */
    @POST("api/front/user/logoff")
    suspend fun logoff(): ApiResponse<Any>
}
