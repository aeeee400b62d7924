package com.quanoto.street.deps.service.repository

import android.app.Application
import com.google.gson.JsonSyntaxException
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.deps.service.model.response.RefundOrder
import com.quanoto.street.deps.service.model.response.RefundOrderDetail
import com.quanoto.street.deps.service.model.response.ResDefaultEmpty
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.log.KLLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.CancellationException

// Refund lookups call the server on the IO dispatcher and map each outcome to a Result.
class OrderRepository(
    application: Application
) : BaseRepository(application) {

    /**
     * Fetches one refund's detail. Every failure except cancellation comes back as Result.Error
     * rather than being thrown.
     */
    suspend fun refundDetail(refundId: String): Result<RefundOrderDetail> {
        return try {
            val response =
                withContext(Dispatchers.IO) {
                    ApiClient.refundApi.refundDetail(refundId)
                }
            // Runs after withContext returns, so the JSON logging happens on the caller's
            // dispatcher, not on IO.
            KLLog.d("response:----" + response.toJson())
            return if (response.isSuccess) {
                // 请求成功，检查data
                if (response.data != null) {
                    val data = response.data
                    Result.Success(data)
                } else {
                    // The empty-instance fallback applies only when ResDefaultEmpty is
                    // RefundOrderDetail or a subtype of it. Otherwise control drops to the
                    // BusinessError below.
                    if (RefundOrderDetail::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        // This return leaves the function directly, so the BusinessError after
                        // this block is reached only when the type check fails.
                        return try {
                            @Suppress("UNCHECKED_CAST")
                            Result.Success(RefundOrderDetail::class.java.newInstance())
                        } catch (e: Exception) {

                            // If reflection cannot build an instance, the result is the same error
                            // as null data.
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }

                    }
                    // A success flag with null data is still an error here. Only message is
                    // consulted, not msg.
                    Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
            } else {
                // 处理业务错误
                Result.Error(
                    StatusCodeException.BusinessError(
                        response.code,
                        response.message ?: response.msg ?: "Request failed"
                    )
                )
            }
        } catch (e: IOException) {
            // IOException is caught before the general Exception handler so transport failures
            // keep their own log lines.
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
            KLLog.e("Exception cause: ${e.cause}")

            Result.Error(
                StatusCodeException.NetworkError(
                    e.message ?: "网络连接异常",
                    e
                )
            )
        } catch (e: JsonSyntaxException) {
            // Malformed JSON becomes a ParseError, not a NetworkError. This handler has to stay
            // above the Exception catch or it would never match.
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            // 协程取消异常，直接重新抛出
            KLLog.e("CancellationException message: ${e.message}", e)
            // Rethrown so coroutine cancellation propagates. It must stay ahead of the Exception
            // catch, which would otherwise turn cancellation into an error Result.
            throw e
        } catch (e: Exception) {

            // Any other exception is also reported as NetworkError, so callers cannot tell it
            // apart from an IOException by type.
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.simpleName}", e)
            KLLog.e("Exception message: ${e.message}")

            Result.Error(
                StatusCodeException.NetworkError(
                    e.message ?: "网络连接异常",
                    e
                )
            )
        }
    }

    /**
     * Fetches the refund list. The params map goes to the server unchanged, and error mapping
     * matches refundDetail.
     */
    suspend fun refundList(params: HashMap<String, String>): Result<DataList<RefundOrder>> {
        return try {
            val response =
                withContext(Dispatchers.IO) {
                    ApiClient.refundApi.refundList(
                        params
                    )
                }
            KLLog.d("response:----" + response.toJson())
            return if (response.isSuccess) {
                // 请求成功，检查data
                if (response.data != null) {
                    val data = response.data
                    Result.Success(data)
                } else {
                    // DataList is checked as a raw class, so the cast to DataList<RefundOrder>
                    // below is unchecked at runtime.
                    if (DataList::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        return try {
                            @Suppress("UNCHECKED_CAST")
                            Result.Success(DataList::class.java.newInstance() as DataList<RefundOrder>)
                        } catch (e: Exception) {

                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }

                    }
                    Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
            } else {
                // 处理业务错误
                Result.Error(
                    StatusCodeException.BusinessError(
                        response.code,
                        response.message ?: response.msg ?: "Request failed"
                    )
                )
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
            KLLog.e("Exception cause: ${e.cause}")

            Result.Error(
                StatusCodeException.NetworkError(
                    e.message ?: "网络连接异常",
                    e
                )
            )
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            // 协程取消异常，直接重新抛出
            KLLog.e("CancellationException message: ${e.message}", e)
            throw e
        } catch (e: Exception) {

            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.simpleName}", e)
            KLLog.e("Exception message: ${e.message}")

            Result.Error(
                StatusCodeException.NetworkError(
                    e.message ?: "网络连接异常",
                    e
                )
            )
        }
    }

    /**
     * Fetches the refund reasons as plain strings, with the same error mapping as refundDetail.
     */
    suspend fun refundReason(): Result<List<String>> {
        return try {
            val response =
                withContext(Dispatchers.IO) {
                    ApiClient.refundApi.refundReason()
                }
            KLLog.d("response:----" + response.toJson())
            return if (response.isSuccess) {
                // 请求成功，检查data
                if (response.data != null) {
                    val data = response.data
                    Result.Success(data)
                } else {
                    // List::class.java is java.util.List, an interface. If this check passes,
                    // newInstance throws, and the catch returns the null-data error.
                    if (List::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        return try {
                            @Suppress("UNCHECKED_CAST")
                            Result.Success(List::class.java.newInstance() as List<String>)
                        } catch (e: Exception) {

                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }

                    }
                    Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
            } else {
                // 处理业务错误
                Result.Error(
                    StatusCodeException.BusinessError(
                        response.code,
                        response.message ?: response.msg ?: "Request failed"
                    )
                )
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
            KLLog.e("Exception cause: ${e.cause}")

            Result.Error(
                StatusCodeException.NetworkError(
                    e.message ?: "网络连接异常",
                    e
                )
            )
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            // 协程取消异常，直接重新抛出
            KLLog.e("CancellationException message: ${e.message}", e)
            throw e
        } catch (e: Exception) {

            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.simpleName}", e)
            KLLog.e("Exception message: ${e.message}")

            Result.Error(
                StatusCodeException.NetworkError(
                    e.message ?: "网络连接异常",
                    e
                )
            )
        }
    }


}
