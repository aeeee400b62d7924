package com.quanoto.street.deps.service.api

import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.model.request.RequestAppVersion
import com.quanoto.street.deps.service.model.request.RequestQrCode
import com.quanoto.street.deps.service.model.response.AppVersion
import com.quanoto.street.deps.service.model.response.QrCode
import com.quanoto.street.deps.service.model.response.UploadImage
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 描述：通用接口
 */
interface CommonApiService {

    /**
     * 获取微信二维码
     */
    @POST("api/front/qrcode/get/wechat")
    suspend fun getQrCode(@Body request: RequestQrCode): ApiResponse<QrCode>

    /**
     * 上传图片
     */
    @Multipart
    @POST("api/front/upload/image")
    suspend fun uploadImage(
        @Part("model") model: RequestBody,
        @Part("pid") pid: RequestBody,
        @Part file: MultipartBody.Part
    ): ApiResponse<UploadImage>

    /**
     * 检查更新：比当前版本更新的版本，已是最新时 data 为空
     */
    @POST("api/front/app/version")
    suspend fun appVersion(@Body request: RequestAppVersion): ApiResponse<AppVersion>

}
