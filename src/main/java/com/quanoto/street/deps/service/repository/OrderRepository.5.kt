package com.quanoto.street.deps.service.repository

import com.google.gson.JsonSyntaxException
import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.request.RequestOrderComputedPrice
import com.quanoto.street.deps.service.model.response.LogisticsInfo
import com.quanoto.street.deps.service.model.response.OrderComputedPrice
import com.quanoto.street.deps.service.model.response.PreOrderInfo
import com.quanoto.street.deps.service.model.response.ResDefaultEmpty
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.log.KLLog
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads pre-order details, logistics information and computed order prices
 * through remote calls, and turns each response or failure into a Result.
 */
class OrderRepository : BaseRepository() {

    /**
     * 预下单信息
     */
    suspend fun loadPreOrder(prePayNo: String): Result<PreOrderInfo> {
        return try {
            // The remote call runs on the IO dispatcher, and the response is handled back on the
            // caller's context.
            val response: ApiResponse<PreOrderInfo> = withContext(Dispatchers.IO) {
                preOrderInfoRemote(prePayNo)
            }
            // The whole response is serialized for the debug log on every call, including failure
            // codes.
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else if (PreOrderInfo::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    // Empty-body responses fall back to a default instance
                    try {
                        // Reflection needs an accessible no-argument constructor. Any failure here
                        // becomes a BusinessError with the response code instead of reaching the
                        // outer catch blocks.
                        val emptyData = PreOrderInfo::class.java.newInstance()
                        Result.Success(emptyData)
                    } catch (e: Exception) {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                response.code,
                                response.message ?: "Data is null"
                            )
                        )
                    }
                } else {
                    // A success code with no data and no empty-body fallback is still reported as
                    // a BusinessError carrying the response's code.
                    Result.Error(
                        StatusCodeException.BusinessError(
                            response.code,
                            response.message ?: "Data is null"
                        )
                    )
                }
            } else {
                // A failed response uses message, then msg, then a fixed text, so the error text
                // is never null.
                Result.Error(
                    StatusCodeException.BusinessError(
                        response.code,
                        response.message ?: response.msg ?: "Request failed"
                    )
                )
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            val exceptionMessage = "Exception message: ${e.message}"
            KLLog.e(exceptionMessage, e)
            KLLog.e("Exception cause: ${e.cause}")
            // The exception's own message is preferred, with a fixed network text when it has
            // none.
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            // JsonSyntaxException is unchecked, so this catch has to precede catch (e: Exception)
            // for bad JSON to be reported as ParseError rather than NetworkError.
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than wrapped in a Result so that a cancelled caller
            // stops instead of receiving an error value. This catch must stay above catch (e:
            // Exception), which would otherwise swallow it.
            val cancelMessage = "CancellationException message: ${e.message}"
            KLLog.e(cancelMessage, e)
            throw e
        } catch (e: Exception) {
            val exceptionLog = "Unexpected exception occurred"
            KLLog.e(exceptionLog, e)
            KLLog.e("Exception type: ${e::class.java.simpleName}", e)
            val exceptionMessage = "Exception message: ${e.message}"
            KLLog.e(exceptionMessage)
            // Every other exception is also reported as NetworkError, so callers cannot tell it
            // apart from an IOException by error type alone.
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

    /**
     * 物流信息
     */
    suspend fun logisticsInfo(orderDeliverNo: Int): Result<LogisticsInfo> {
        return try {
            val response: ApiResponse<LogisticsInfo> = withContext(Dispatchers.IO) {
                logisticsInfoRemote(orderDeliverNo)
            }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else if (LogisticsInfo::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    // Empty-body responses fall back to a default instance
                    try {
                        // Any reflection failure is turned into a BusinessError here, not passed
                        // to the outer catches.
                        val emptyData = LogisticsInfo::class.java.newInstance()
                        Result.Success(emptyData)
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
                Result.Error(
                    StatusCodeException.BusinessError(
                        response.code,
                        response.message ?: response.msg ?: "Request failed"
                    )
                )
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            val exceptionMessage = "Exception message: ${e.message}"
            KLLog.e(exceptionMessage, e)
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            // Kept ahead of the general Exception branch so parse failures stay ParseError.
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            // As in loadPreOrder, cancellation has to propagate and must stay caught before the
            // general Exception branch.
            val cancelMessage = "CancellationException message: ${e.message}"
            KLLog.e(cancelMessage, e)
            throw e
        } catch (e: Exception) {
            val exceptionLog = "Unexpected exception occurred"
            KLLog.e(exceptionLog, e)
            KLLog.e("Exception type: ${e::class.java.simpleName}", e)
            val exceptionMessage = "Exception message: ${e.message}"
            KLLog.e(exceptionMessage)
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

    /**
     * 订单计算价格
     */
    suspend fun orderComputedPrice(request: RequestOrderComputedPrice): Result<OrderComputedPrice> {
        return try {
            val response: ApiResponse<OrderComputedPrice> = withContext(Dispatchers.IO) {
                orderComputedPriceRemote(request)
            }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else if (OrderComputedPrice::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    // Empty-body responses fall back to a default instance
                    try {
                        // Any reflection failure is turned into a BusinessError here, not passed
                        // to the outer catches.
                        val emptyData = OrderComputedPrice::class.java.newInstance()
                        Result.Success(emptyData)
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
                Result.Error(
                    StatusCodeException.BusinessError(
                        response.code,
                        response.message ?: response.msg ?: "Request failed"
                    )
                )
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            val exceptionMessage = "Exception message: ${e.message}"
            KLLog.e(exceptionMessage, e)
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            // Kept ahead of the general Exception branch so parse failures stay ParseError.
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            // As in loadPreOrder, cancellation has to propagate and must stay caught before the
            // general Exception branch.
            val cancelMessage = "CancellationException message: ${e.message}"
            KLLog.e(cancelMessage, e)
            throw e
        } catch (e: Exception) {
            val exceptionLog = "Unexpected exception occurred"
            KLLog.e(exceptionLog, e)
            KLLog.e("Exception type: ${e::class.java.simpleName}", e)
            val exceptionMessage = "Exception message: ${e.message}"
            KLLog.e(exceptionMessage)
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

}
