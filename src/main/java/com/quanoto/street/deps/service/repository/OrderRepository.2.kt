package com.quanoto.street.deps.service.repository

import com.google.gson.JsonSyntaxException
import com.quanoto.street.deps.service.api.OrderApiService
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.request.RequestCreateOrder
import com.quanoto.street.deps.service.model.response.ResDefaultEmpty
import com.quanoto.street.deps.service.model.response.RespOrder
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.log.KLLog
import com.quanoto.street.infra.network.RetrofitClient
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository：对上层返回结构化的泛型 Result。
 */
class OrderRepository : BaseRepository() {

    /**
     * Created once per repository instance and shared by all of its calls.
     */
    private val apiService = RetrofitClient.owner.instance.create(OrderApiService::class.java)

    /**
     * Returns Success only when the server reports success and sends non-null data. A failed
     * response becomes a BusinessError carrying the server code. Thrown exceptions become
     * NetworkError or ParseError results, except cancellation, which is rethrown.
     */
    suspend fun aliPayResult(encStr: String): Result<Boolean> {
        return try {
            // The request runs on the IO dispatcher, so callers may invoke this from the main
            // thread.
            val response = withContext(Dispatchers.IO) {
                apiService.aliPayResult(encStr)
            }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else if (Boolean::class.javaObjectType.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    // 无数据时尝试用默认实例作为成功结果
                    try {
                        Result.Success(Boolean::class.javaObjectType.newInstance() as Boolean)
                    } catch (e: Exception) {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                response.code,
                                response.message ?: "Data is null"
                            )
                        )
                    }
                } else {
                    Result.Error(
                        StatusCodeException.BusinessError(
                            response.code,
                            response.message ?: "Data is null"
                        )
                    )
                }
            } else {
                // Uses message first, then msg, so whichever field the server fills gives the
                // text. "Request failed" is used only when both are null.
                val errorMsg = response.message ?: response.msg ?: "Request failed"
                Result.Error(StatusCodeException.BusinessError(response.code, errorMsg))
            }
        } catch (e: IOException) {
            //网络IOException
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            @Suppress("TooGenericExceptionCaught")
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message} ")
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred")
            KLLog.e("Exception type: ${e.javaClass.name}")
            @Suppress("TooGenericExceptionCaught")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }

    }

    /**
     * Same result mapping as aliPayResult. The difference is that a successful response without
     * data still yields Success.
     */
    suspend fun cancelOrder(orderSn: String): Result<Any> {
        return try {
            val response = withContext(Dispatchers.IO) {
                apiService.cancelOrder(orderSn)
            }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    // 无数据时尝试用默认实例作为成功结果
                    try {
                        Result.Success(Any::class.java.newInstance() as Any)
                    } catch (e: Exception) {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                response.code,
                                response.message ?: "Data is null"
                            )
                        )
                    }
                } else {
                    Result.Error(
                        StatusCodeException.BusinessError(
                            response.code,
                            response.message ?: "Data is null"
                        )
                    )
                }
            } else {
                val errorMsg = response.message ?: response.msg ?: "Request failed"
                Result.Error(StatusCodeException.BusinessError(response.code, errorMsg))
            }
        } catch (e: IOException) {
            //网络IOException
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            @Suppress("TooGenericExceptionCaught")
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message} ")
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred")
            KLLog.e("Exception type: ${e.javaClass.name}")
            @Suppress("TooGenericExceptionCaught")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }

    }

    suspend fun createOrder(order: RequestCreateOrder): Result<RespOrder> {
        return try {
            val response = withContext(Dispatchers.IO) {
                apiService.createOrder(order)
            }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else if (RespOrder::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    // 无数据时尝试用默认实例作为成功结果
                    try {
                        Result.Success(RespOrder::class.java.newInstance() as RespOrder)
                    } catch (e: Exception) {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                response.code,
                                response.message ?: "Data is null"
                            )
                        )
                    }
                } else {
                    Result.Error(
                        StatusCodeException.BusinessError(
                            response.code,
                            response.message ?: "Data is null"
                        )
                    )
                }
            } else {
                val errorMsg = response.message ?: response.msg ?: "Request failed"
                Result.Error(StatusCodeException.BusinessError(response.code, errorMsg))
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            @Suppress("TooGenericExceptionCaught")
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message} ")
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred")
            KLLog.e("Exception type: ${e.javaClass.name}")
            @Suppress("TooGenericExceptionCaught")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }

    }

}
