/*
 * Wraps the common API calls for QR codes, image uploads and app versions so that each returns a
 * Result instead of throwing. Each method runs its Retrofit call on the IO dispatcher, logs the
 * response as JSON, then checks isSuccess. A successful response with data becomes Result.Success.
 * A failed response becomes a BusinessError carrying the server code and message. Exceptions
 * become Result errors, except coroutine cancellation, which is rethrown. No state is shared
 * between calls.
 */
package com.quanoto.street.deps.service.repository

import com.google.gson.JsonSyntaxException
import com.quanoto.street.deps.service.api.CommonApiService
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.request.RequestAppVersion
import com.quanoto.street.deps.service.model.request.RequestQrCode
import com.quanoto.street.deps.service.model.response.AppVersion
import com.quanoto.street.deps.service.model.response.QrCode
import com.quanoto.street.deps.service.model.response.UploadImage
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.log.KLLog
import com.quanoto.street.infra.network.RetrofitClient

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody
import okhttp3.RequestBody

class CommonRepository : BaseRepository() {

    /**
     * A custom getter, so a new service is created on every access from whatever instance
     * RetrofitClient.owner returns at that moment; nothing is cached here.
     */
    private val apiService get() = RetrofitClient.owner.getInstance().create(CommonApiService::class.java)

    suspend fun getQrCode(qrCode: RequestQrCode): Result<QrCode> {
        // Fallback text used only when a caught exception carries no message of its own.
        val networkExceptionMessage = "网络连接异常"
        return try {
            // withContext moves the blocking call onto the IO dispatcher, so callers may invoke
            // this from the main thread.
            val request = withContext(Dispatchers.IO) {
                apiService.getQrCode(qrCode)
            }
            KLLog.d("response:----" + request.toJson())
            // When isSuccess is true but data is null, the run branch decides between a default
            // instance and an error.
            if (request.isSuccess) {
                request.data?.let {
                    Result.Success(it)
                } ?: run {
                    // Types that accept an empty body get a default instance instead of an error
                    if (QrCode::class.java.isAssignableFrom(com.quanoto.street.deps.service.model.response.ResDefaultEmpty::class.java)) {
                        try {
                            // Reached only when ResDefaultEmpty is QrCode or a subtype of it.
                            // newInstance needs an accessible no-argument constructor; any failure
                            // falls back to the same BusinessError as the else branch.
                            Result.Success(QrCode::class.java.newInstance())
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(request.code, request.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(request.code, request.message ?: "Data is null"))
                    }
                }
            } else {
                // The message is chosen in order: message, then msg, then a literal. For example,
                // message null and msg "expired" gives "expired".
                Result.Error(StatusCodeException.BusinessError(request.code, request.message ?: request.msg ?: "Request failed"))
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            KLLog.e("Exception cause: ${e.cause}")
            return Result.Error(StatusCodeException.NetworkError(e.message ?: networkExceptionMessage, e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            // This must come before the general Exception catch; otherwise a malformed body would
            // be reported as a NetworkError rather than a ParseError.
            return Result.Error(StatusCodeException.ParseError(cause = e))
        }catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            // Any other exception is reported as a NetworkError, the same kind as an IOException.
            return Result.Error(StatusCodeException.NetworkError(e.message ?: networkExceptionMessage, e))
        }
    }

    /**
     * Follows the same flow and error mapping as getQrCode; the multipart parts are passed to the
     * service unchanged.
     */
    suspend fun uploadImage(model: RequestBody, pid: RequestBody, file: MultipartBody.Part): Result<UploadImage> {
        val networkExceptionMessage = "网络连接异常"
        return try {
            val request = withContext(Dispatchers.IO) {
                apiService.uploadImage(model, pid, file)
            }
            KLLog.d("response:----" + request.toJson())
            if (request.isSuccess) {
                request.data?.let {
                    Result.Success(it)
                } ?: run {
                    // Types that accept an empty body get a default instance instead of an error
                    if (UploadImage::class.java.isAssignableFrom(com.quanoto.street.deps.service.model.response.ResDefaultEmpty::class.java)) {
                        try {
                            Result.Success(UploadImage::class.java.newInstance())
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(request.code, request.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(request.code, request.message ?: "Data is null"))
                    }
                }
            } else {
                Result.Error(StatusCodeException.BusinessError(request.code, request.message ?: request.msg ?: "Request failed"))
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            KLLog.e("Exception cause: ${e.cause}")
            return Result.Error(StatusCodeException.NetworkError(e.message ?: networkExceptionMessage, e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            return Result.Error(StatusCodeException.ParseError(cause = e))
        }catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            return Result.Error(StatusCodeException.NetworkError(e.message ?: networkExceptionMessage, e))
        }
    }

    /** The newer version the server offers; null when this version is the latest. */
    suspend fun appVersion(request: RequestAppVersion): Result<AppVersion?> {
        // Unlike the two methods above, this has no separate IOException or JsonSyntaxException
        // handling. Every failure except cancellation becomes a NetworkError.
        return try {
            val response = withContext(Dispatchers.IO) {
                apiService.appVersion(request)
            }
            KLLog.d("response:----" + response.toJson())
            if (response.isSuccess) {
                // Null data on success is a valid Success(null), so no default-instance branch is
                // needed here.
                Result.Success(response.data)
            } else {
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
            }
        } catch (e: CancellationException) {
            // Rethrown before the general catch so cancellation is not turned into an error
            // Result.
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }
}
