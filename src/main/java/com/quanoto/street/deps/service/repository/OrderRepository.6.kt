package com.quanoto.street.deps.service.repository

import com.google.gson.JsonSyntaxException
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.request.RequestOrderPayment
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.deps.service.model.response.OrderDetail
import com.quanoto.street.deps.service.model.response.OrderPayment
import com.quanoto.street.deps.service.model.response.ResDefaultEmpty
import com.quanoto.street.deps.service.model.response.StatusOrder
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.log.KLLog
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Requests that fetch one order's detail, the order list and an order's payment,
// each turning its outcome into a Result.
class OrderRepository : BaseRepository() {
    
    
    /**
     * Get order detail
     * @param orderNo Order number
     */
    suspend fun orderDetail(orderNo: String): Result<OrderDetail> {
        // Every outcome becomes a Result except cancellation, which is rethrown so the caller's
        // coroutine sees it.
        return try {
            // The call runs on Dispatchers.IO, and its exceptions are rethrown here in the caller,
            // so the catches below still handle them.
            val response = withContext(Dispatchers.IO) {
                OrderApiImpl.orderDetailSuspendCall(orderNo)
            }
            
            // Serializes the whole response on every call, including failed ones.
            KLLog.d("response:----" + response.toJson())
            
            // For the error text, message wins over msg, and the fixed text is used only when both
            // are null.
            if (!response.isSuccess()) {
                return Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        msg = response.message ?: response.msg ?: "Request failed"
                    )
                )
            }
            
            val data = response.data
            // A success response with null data becomes a success only through the empty-instance
            // branch below.
            if (data != null) {
                Result.Success(data)
            } else {
                // Taken only when ResDefaultEmpty is OrderDetail or a subtype of it; otherwise
                // null data always becomes a BusinessError.
                if (OrderDetail::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    try {
                        // newInstance needs an accessible no-argument constructor; if it throws,
                        // the catch turns that into the same BusinessError as the null-data
                        // branch.
                        @Suppress("UNCHECKED_CAST")
                        val emptyData = OrderDetail::class.java.newInstance()
                        Result.Success(emptyData)
                    } catch (e: Exception) {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                code = response.code,
                                msg = response.message ?: "Data is null"
                            )
                        )
                    }
                } else {
                    // Unlike the non-success case, msg is not consulted here; only message or the
                    // fixed text is used.
                    Result.Error(
                        StatusCodeException.BusinessError(
                            code = response.code,
                            msg = response.message ?: "Data is null"
                        )
                    )
                }
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
            KLLog.e("Exception cause: ${e.cause?.message}")
            Result.Error(
                StatusCodeException.NetworkError(
                    msg = e.message ?: "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38",
                    cause = e
                )
            )
        } catch (e: JsonSyntaxException) {
            // JsonSyntaxException is unchecked, so without its own clause ahead of Exception it
            // would be reported as a NetworkError.
            KLLog.e("JSON parsing failed", e)
            Result.Error(
                StatusCodeException.ParseError(cause = e)
            )
        } catch (e: CancellationException) {
            // Coroutine cancellation should be propagated
            KLLog.d("CancellationException message: ${e.message}")
            // This clause must stay above the catch of Exception, which would otherwise turn
            // cancellation into a Result.Error.
            throw e
        } catch (e: Exception) {
            // Any other exception is also reported as NetworkError, with the same fallback message
            // as an IOException.
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.name}", e)
            KLLog.e("Exception message: ${e.message}")
            Result.Error(
                StatusCodeException.NetworkError(
                    msg = e.message ?: "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38",
                    cause = e
                )
            )
        }
    }
    
    /**
     * Same flow and error mapping as orderDetail; map is passed to orderListSuspendCall as given.
     */
    suspend fun orderList(map: HashMap<String, String>): Result<DataList<StatusOrder>> {
        return try {
            val response = withContext(Dispatchers.IO) {
                OrderApiImpl.orderListSuspendCall(map)
            }
            
            KLLog.d("response:----" + response.toJson())
            
            if (!response.isSuccess()) {
                return Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        msg = response.message ?: response.msg ?: "Request failed"
                    )
                )
            }
            val data = response.data
            if (data != null) {
                Result.Success(data)
            } else {
                if (DataList::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    try {
                        // The cast is unchecked because the class literal carries no type
                        // argument.
                        @Suppress("UNCHECKED_CAST")
                        val emptyData = DataList::class.java.newInstance() as DataList<StatusOrder>
                        Result.Success(emptyData)
                    } catch (e: Exception) {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                code = response.code,
                                msg = response.message ?: "Data is null"
                            )
                        )
                    }
                } else {
                    Result.Error(
                        StatusCodeException.BusinessError(
                            code = response.code,
                            msg = response.message ?: "Data is null"
                        )
                    )
                }
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
            KLLog.e("Exception cause: ${e.cause?.message}")
            Result.Error(
                StatusCodeException.NetworkError(
                    msg = e.message ?: "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38",
                    cause = e
                )
            )
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(
                StatusCodeException.ParseError(cause = e)
            )
        } catch (e: CancellationException) {
            // Coroutine cancellation should be propagated
            KLLog.d("CancellationException message: ${e.message}")
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.name}", e)
            KLLog.e("Exception message: ${e.message}")
            Result.Error(
                StatusCodeException.NetworkError(
                    msg = e.message ?: "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38",
                    cause = e
                )
            )
        }
    }
    
    /**
     * Get an order's payment
     * @param request Request parameters
     */
    suspend fun orderPayment(
        request: RequestOrderPayment
    ): Result<OrderPayment> {
        // Same flow and error mapping as orderDetail.
        return try {
            val response = withContext(Dispatchers.IO) {
                OrderApiImpl.orderPaymentSuspendCall(request)
            }
            
            KLLog.d("response:----" + response.toJson())
            
            if (!response.isSuccess()) {
                return Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        msg = response.message ?: response.msg ?: "Request failed"
                    )
                )
            }
            
            val data = response.data
            if (data != null) {
                Result.Success(data)
            } else {
                if (OrderPayment::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val emptyData = OrderPayment::class.java.newInstance()
                        Result.Success(emptyData)
                    } catch (e: Exception) {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                code = response.code,
                                msg = response.message ?: "Data is null"
                            )
                        )
                    }
                } else {
                    Result.Error(
                        StatusCodeException.BusinessError(
                            code = response.code,
                            msg = response.message ?: "Data is null"
                        )
                    )
                }
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
            KLLog.e("Exception cause: ${e.cause?.message}")
            Result.Error(
                StatusCodeException.NetworkError(
                    msg = e.message ?: "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38",
                    cause = e
                )
            )
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(
                StatusCodeException.ParseError(cause = e)
            )
        } catch (e: CancellationException) {
            // Coroutine cancellation should be propagated
            KLLog.d("CancellationException message: ${e.message}")
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.name}", e)
            KLLog.e("Exception message: ${e.message}")
            Result.Error(
                StatusCodeException.NetworkError(
                    msg = e.message ?: "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38",
                    cause = e
                )
            )
        }
    }
}
