package com.quanoto.street.deps.service.repository

import com.google.gson.JsonSyntaxException
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.deps.service.model.response.ResDefaultEmpty
import com.quanoto.street.deps.service.model.response.SupportRefundOrder
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.log.KLLog
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderRepository : BaseRepository() {

    /**
     * 可退货列表
     */
    suspend fun supportApplyList(map: HashMap<String, String>): Result<DataList<SupportRefundOrder>> {
        // Returns Success only when the response succeeds with non-null data. Every exception
        // becomes a Result.Error, so callers never see a throw from here.
        return try {
            // The call runs on Dispatchers.IO, so callers may invoke this from the main
            // dispatcher.
            val response = withContext(Dispatchers.IO) { apiService.getSupportApplyList(map) }
            // The whole response is serialized to JSON for this debug line on every call.
            KLLog.d("response:----" + response.toJson())

            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else {
                    // A null payload counts as success only if ResDefaultEmpty is assignable to
                    // DataList. Otherwise it is reported as a business error under the server's
                    // code.
                    if (DataList::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            @Suppress("UNCHECKED_CAST")
                            Result.Success(DataList::class.java.newInstance() as DataList<SupportRefundOrder>)
                        } catch (e: Exception) {
                            Result.Error(
                                StatusCodeException.BusinessError(
                                    response.code, response.message ?: "Data is null"
                                )
                            )
                        }
                    } else {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                response.code, response.message ?: "Data is null"
                            )
                        )
                    }
                }
            } else {
                // For the failure text, message is tried first, then msg, then a fixed fallback.
                // The null-data branches use message only.
                Result.Error(
                    StatusCodeException.BusinessError(
                        response.code, response.message ?: response.msg ?: "Request failed"
                    )
                )
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            Result.Error(StatusCodeException.CancellationException("CancellationException message: ${e.message}", e))
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.simpleName}")
            KLLog.e("Exception message: ${e.message}")
            // Any other exception is reported as a NetworkError, the same category as an
            // IOException.
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

    /**
     * 确认收货
     */
    suspend fun takeDelivery(param: String): Result<Any> {
        return try {
            val response = withContext(Dispatchers.IO) { apiService.getTakeDelivery(param) }
            KLLog.d("response:----" + response.toJson())

            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else {
                    // Any maps to java.lang.Object, which is assignable from every class, so this
                    // check is always true. A successful response with null data therefore yields
                    // Success holding a bare Object.
                    if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            // Object has a public no-arg constructor, so this catch cannot be
                            // reached through newInstance.
                            Result.Success(Any::class.java.newInstance())
                        } catch (e: Exception) {
                            Result.Error(
                                StatusCodeException.BusinessError(
                                    response.code, response.message ?: "Data is null"
                                )
                            )
                        }
                    } else {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                response.code, response.message ?: "Data is null"
                            )
                        )
                    }
                }
            } else {
                Result.Error(
                    StatusCodeException.BusinessError(
                        response.code, response.message ?: response.msg ?: "Request failed"
                    )
                )
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            Result.Error(StatusCodeException.CancellationException("CancellationException message: ${e.message}", e))
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.simpleName}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

    /**
     * 微信支付结果
     */
    suspend fun wechatPayResult(param: String): Result<Boolean> {
        return try {
            val response = withContext(Dispatchers.IO) { apiService.getWechatPayResult(param) }
            KLLog.d("response:----" + response.toJson())

            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else {
                    // javaObjectType is java.lang.Boolean, so the reflective check and
                    // construction use the boxed class rather than the primitive.
                    if (Boolean::class.javaObjectType.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            Result.Success(Boolean::class.javaObjectType.newInstance() as Boolean)
                        } catch (e: Exception) {
                            Result.Error(
                                StatusCodeException.BusinessError(
                                    response.code, response.message ?: "Data is null"
                                )
                            )
                        }
                    } else {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                response.code, response.message ?: "Data is null"
                            )
                        )
                    }
                }
            } else {
                // Same fallback chain as the other requests: message, then msg, then "Request
                // failed".
                Result.Error(
                    StatusCodeException.BusinessError(
                        response.code, response.message ?: response.msg ?: "Request failed"
                    )
                )
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            Result.Error(StatusCodeException.CancellationException("CancellationException message: ${e.message}", e))
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.simpleName}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }
}
