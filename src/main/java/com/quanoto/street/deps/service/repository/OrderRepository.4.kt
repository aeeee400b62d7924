package com.quanoto.street.deps.service.repository

import com.google.gson.JsonSyntaxException
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.response.MerAddress
import com.quanoto.street.deps.service.model.response.PayConfig
import com.quanoto.street.deps.service.model.response.ResDefaultEmpty
import com.quanoto.street.deps.service.model.response.ShippingRecords
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.log.KLLog
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Each request runs on the IO dispatcher and maps the response or failure to a Result.
class OrderRepository : BaseRepository() {


    /**
     * 获取商户地址

     */
    suspend fun getMerAddress(mallId: Int): Result<MerAddress> {
        return try {
            // Only the call runs on Dispatchers.IO. Logging and mapping below continue on the
            // caller's dispatcher.
            val response =
                withContext(Dispatchers.IO) { merAddressSuspendCall(mallId) }

            // Serializes the whole response for the debug log on every call, including error
            // responses.
            KLLog.d("response:----${response.toJson()}")

            if (response.isSuccess()) {
                response.getData()?.let { data ->
                    Result.Success(data)
                } ?: run {
                    val responseType = MerAddress::class.java
                    // True only when ResDefaultEmpty is MerAddress itself or a subtype of it. Only
                    // then does a success with null data become a default-constructed MerAddress
                    // instead of an error.
                    val isDefaultEmptyInstance = responseType.isAssignableFrom(ResDefaultEmpty::class.java)
                    if (isDefaultEmptyInstance) {
                        // newInstance needs an accessible no-arg constructor. If it throws, the
                        // result is the same BusinessError as when no empty type applies.
                        try {
                            @Suppress("UNCHECKED_CAST")
                            val emptyInstance = responseType.newInstance() as MerAddress
                            Result.Success(emptyInstance)
                        } catch (e: Exception) {
                            Result.Error(
                                StatusCodeException.BusinessError(
                                    code = response.getCode(),
                                    message = response.getMessage() ?: "Data is null"
                                )
                            )
                        }
                    } else {
                        // A success flag with no data is still an error here. It carries the
                        // server code, and the message defaults to "Data is null".
                        Result.Error(
                            StatusCodeException.BusinessError(
                                code = response.getCode(),
                                message = response.getMessage() ?: "Data is null"
                            )
                        )
                    }
                }
            } else {
                // On failure the message comes from getMessage, then getMsg, then the fixed
                // "Request failed".
                Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.getCode(),
                        message = response.getMessage() ?: response.getMsg() ?: "Request failed"
                    )
                )
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(
                StatusCodeException.NetworkError(
                    message = e.message ?: "网络连接异常",
                    cause = e
                )
            )
        } catch (e: JsonSyntaxException) {
            // JsonSyntaxException is unchecked, so without this catch it would reach the generic
            // handler and be reported as a NetworkError rather than a ParseError.
            KLLog.e("JSON parsing failed", e)
            Result.Error(
                StatusCodeException.ParseError(cause = e)
            )
        } catch (e: CancellationException) {
            // Cancellation must be rethrown, not turned into a Result, so the coroutine really
            // stops. This catch must stay above catch (e: Exception), which would otherwise
            // swallow it as a NetworkError.
            KLLog.e("CancellationException message: ${e.message}")
            throw e
        } catch (e: Exception) {
            // Any other exception gets the same NetworkError type as an IOException, so callers
            // cannot tell the two apart by type alone.
            KLLog.e("Unexpected exception occurred")
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(
                StatusCodeException.NetworkError(
                    message = e.message ?: "网络连接异常",
                    cause = e
                )
            )
        }
    }

    /**
     * 获取支付配置

     */
    suspend fun getPayConfig(): Result<PayConfig> {
        return try {
            val response =
                withContext(Dispatchers.IO) { payConfigSuspendCall() }

            KLLog.d("response:----${response.toJson()}")

            if (response.isSuccess()) {
                response.getData()?.let { data ->
                    Result.Success(data)
                } ?: run {
                    val responseType = PayConfig::class.java
                    // Same empty-data rule as in getMerAddress, checked against PayConfig.
                    val isDefaultEmptyInstance = responseType.isAssignableFrom(ResDefaultEmpty::class.java)
                    if (isDefaultEmptyInstance) {
                        try {
                            @Suppress("UNCHECKED_CAST")
                            val emptyInstance = responseType.newInstance() as PayConfig
                            Result.Success(emptyInstance)
                        } catch (e: Exception) {
                            Result.Error(
                                StatusCodeException.BusinessError(
                                    code = response.getCode(),
                                    message = response.getMessage() ?: "Data is null"
                                )
                            )
                        }
                    } else {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                code = response.getCode(),
                                message = response.getMessage() ?: "Data is null"
                            )
                        )
                    }
                }
            } else {
                Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.getCode(),
                        message = response.getMessage() ?: response.getMsg() ?: "Request failed"
                    )
                )
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(
                StatusCodeException.NetworkError(
                    message = e.message ?: "网络连接异常",
                    cause = e
                )
            )
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(
                StatusCodeException.ParseError(cause = e)
            )
        } catch (e: CancellationException) {
            // Rethrown for the same reason as in getMerAddress; keep it above the generic
            // Exception catch.
            KLLog.e("CancellationException message: ${e.message}")
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred")
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(
                StatusCodeException.NetworkError(
                    message = e.message ?: "网络连接异常",
                    cause = e
                )
            )
        }
    }

    /**
     * 物流单详情数据

     */
    suspend fun invoiceList(orderId: String): Result<ShippingRecords> {
        return try {
            val response =
                withContext(Dispatchers.IO) { invoiceSuspendCall(orderId) }

            KLLog.d("response:----${response.toJson()}")

            if (response.isSuccess()) {
                response.getData()?.let { data ->
                    Result.Success(data)
                } ?: run {
                    val responseType = ShippingRecords::class.java
                    // Same empty-data rule as in getMerAddress, checked against ShippingRecords.
                    val isDefaultEmptyInstance = responseType.isAssignableFrom(ResDefaultEmpty::class.java)
                    if (isDefaultEmptyInstance) {
                        try {
                            @Suppress("UNCHECKED_CAST")
                            val emptyInstance = responseType.newInstance() as ShippingRecords
                            Result.Success(emptyInstance)
                        } catch (e: Exception) {
                            Result.Error(
                                StatusCodeException.BusinessError(
                                    code = response.getCode(),
                                    message = response.getMessage() ?: "Data is null"
                                )
                            )
                        }
                    } else {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                code = response.getCode(),
                                message = response.getMessage() ?: "Data is null"
                            )
                        )
                    }
                }
            } else {
                Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.getCode(),
                        message = response.getMessage() ?: response.getMsg() ?: "Request failed"
                    )
                )
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(
                StatusCodeException.NetworkError(
                    message = e.message ?: "网络连接异常",
                    cause = e
                )
            )
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(
                StatusCodeException.ParseError(cause = e)
            )
        } catch (e: CancellationException) {
            // Rethrown for the same reason as in getMerAddress; keep it above the generic
            // Exception catch.
            KLLog.e("CancellationException message: ${e.message}")
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred")
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(
                StatusCodeException.NetworkError(
                    message = e.message ?: "网络连接异常",
                    cause = e
                )
            )
        }
    }
}
