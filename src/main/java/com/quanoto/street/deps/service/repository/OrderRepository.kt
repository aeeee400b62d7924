/*
 * Wraps each request of the order API service in a suspend function that returns a Result instead
 * of throwing for ordinary failures. Every method runs the call inside
 * withContext(Dispatchers.IO), logs the raw response as JSON, turns a response whose success flag
 * is false into a BusinessError with its code and message, and otherwise yields the data. Null
 * data on success becomes a reflectively built instance when the result type is a supertype of
 * ResDefaultEmpty, and a BusinessError otherwise. Thrown exceptions become NetworkError, or
 * ParseError for Gson syntax errors, while coroutine cancellation is logged and rethrown.
 */
package com.quanoto.street.deps.service.repository

import com.google.gson.JsonSyntaxException
import com.quanoto.street.deps.service.api.OrderApiService
import com.quanoto.street.deps.service.base.ApiResponse
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.request.RequestCreateOrder
import com.quanoto.street.deps.service.model.request.RequestOrderComputedPrice
import com.quanoto.street.deps.service.model.request.RequestOrderPayment
import com.quanoto.street.deps.service.model.request.RequestPreOrder
import com.quanoto.street.deps.service.model.request.RequestRefundApply
import com.quanoto.street.deps.service.model.request.RequestReplyProduct
import com.quanoto.street.deps.service.model.request.RequestReturningGoods
import com.quanoto.street.deps.service.model.response.Cashier
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.deps.service.model.response.Express
import com.quanoto.street.deps.service.model.response.LogisticsInfo
import com.quanoto.street.deps.service.model.response.MerAddress
import com.quanoto.street.deps.service.model.response.OrderComputedPrice
import com.quanoto.street.deps.service.model.response.OrderDetail
import com.quanoto.street.deps.service.model.response.OrderPayment
import com.quanoto.street.deps.service.model.response.OrderPendingReply
import com.quanoto.street.deps.service.model.response.PayConfig
import com.quanoto.street.deps.service.model.response.PreOrderInfo
import com.quanoto.street.deps.service.model.response.RefundOrder
import com.quanoto.street.deps.service.model.response.RefundOrderDetail
import com.quanoto.street.deps.service.model.response.ResDefaultEmpty
import com.quanoto.street.deps.service.model.response.RespOrder
import com.quanoto.street.deps.service.model.response.ShippingRecords
import com.quanoto.street.deps.service.model.response.StatusOrder
import com.quanoto.street.deps.service.model.response.SupportRefundOrder
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.log.KLLog
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Declares no stored fields of its own; besides the request methods it has only the apiService
 * getter. Callers must run in a coroutine and branch on Result.Success or Result.Error, and they
 * still receive a CancellationException when their coroutine is cancelled.
 */
class OrderRepository : BaseRepository() {

    /**
     * Read from the factory at each call, so a new base URL reaches it.
     */
    val apiService: OrderApiService get() = ApiFactory.orderApi

    /**
     * Returns the Boolean the server reports for the payment described by encStr.
     * java.lang.Boolean is a final class, so the ResDefaultEmpty check below is false, and a
     * success response with null data ends in the BusinessError branch, never in a default
     * Boolean.
     */
    suspend fun aliPayResult(encStr: String): Result<Boolean> {
        // The request, the logging and the mapping all sit inside this try, so an exception from
        // any of them, including one raised while serializing the response for the log, is turned
        // into a Result by the catches below.
        return try {
            // withContext moves only the service call onto the IO dispatcher and suspends until it
            // returns; everything after it runs back in the caller's context.
            val response = withContext(Dispatchers.IO) {
                apiService.aliPayResult(encStr)
            }
            // Every response is logged here, failed ones included, because the success flag is
            // read only afterwards.
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                val data = response.data
                // The local copy of data lets the null check smart-cast it, so Success always
                // receives a non-null value.
                if (data != null) {
                    Result.Success(data)
                } else if (Boolean::class.javaObjectType.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    // 无数据时尝试用默认实例作为成功结果
                    try {
                        // newInstance needs an accessible no-argument constructor; any reflective
                        // failure falls into the catch below and produces the same BusinessError
                        // as the else branch.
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
                // A failed response picks its text in the order message, msg, fixed text: with
                // message null and msg "token expired" the error reads "token expired", and with
                // both null it reads "Request failed".
                val errorMsg = response.message ?: response.msg ?: "Request failed"
                Result.Error(StatusCodeException.BusinessError(response.code, errorMsg))
            }
        } catch (e: IOException) {
            //网络IOException
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            @Suppress("TooGenericExceptionCaught")
            KLLog.e("Exception cause: ${e.cause}")
            // The exception's own message is kept when present; only a null message is replaced by
            // the fixed fallback text, and e is attached as the cause.
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            // Gson reports malformed JSON with JsonSyntaxException, a RuntimeException rather than
            // an IOException, so it reaches this clause, which must stay above the catch of
            // Exception to keep producing ParseError.
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message} ")
            // withContext throws CancellationException when the calling coroutine is cancelled;
            // rethrowing lets cancellation continue up the coroutine instead of reaching the
            // caller as an ordinary Result.Error, and this clause must precede the catch of
            // Exception, which would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred")
            KLLog.e("Exception type: ${e.javaClass.name}")
            @Suppress("TooGenericExceptionCaught")
            KLLog.e("Exception message: ${e.message}")
            // Any other exception is reported as a NetworkError as well, with e kept as the cause
            // so its real type stays available to later handling.
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }

    }

    /**
     * Cancels the order identified by orderSn. The result type is Any, and java.lang.Object is
     * assignable from every class, so the ResDefaultEmpty check is true: a success with null data
     * yields Success holding a new plain Object rather than an error.
     */
    suspend fun cancelOrder(orderSn: String): Result<Any> {
        return try {
            val response = withContext(Dispatchers.IO) {
                // orderSn is forwarded unchanged, with no check on its content.
                apiService.cancelOrder(orderSn)
            }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                val data = response.data
                if (data != null) {
                    // A non-null payload is returned as is; its runtime type is whatever the
                    // service call produced.
                    Result.Success(data)
                } else if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    // 无数据时尝试用默认实例作为成功结果
                    try {
                        // Object has a public no-argument constructor, so this creates a
                        // field-less Object; callers get Success with nothing readable inside it.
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
                // This path also consults msg, whereas the null-data branches above fall back from
                // message straight to "Data is null".
                val errorMsg = response.message ?: response.msg ?: "Request failed"
                Result.Error(StatusCodeException.BusinessError(response.code, errorMsg))
            }
        } catch (e: IOException) {
            //网络IOException
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            @Suppress("TooGenericExceptionCaught")
            KLLog.e("Exception cause: ${e.cause}")
            // A timeout or dropped connection while the call runs lands here and is returned, not
            // thrown, so callers see it only through Result.Error.
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message} ")
            // On the JVM, kotlinx.coroutines.CancellationException is a type alias for this
            // java.util.concurrent class, so this clause catches coroutine cancellation.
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
     * Submits the order described by order and returns the RespOrder built by the server. A
     * default RespOrder for null data is possible only if ResDefaultEmpty is RespOrder or a
     * subclass of it; otherwise null data on success is a BusinessError.
     */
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
                        // Reached only when the assignability check holds; RespOrder then needs an
                        // accessible no-argument constructor, or the catch turns the reflective
                        // failure into a BusinessError.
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
                // The server's business code is carried into the error, letting callers branch on
                // specific codes.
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
            // Only Gson syntax errors are classified as ParseError; other runtime failures,
            // including other Gson exceptions, fall to the generic clause and become NetworkError.
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message} ")
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred")
            KLLog.e("Exception type: ${e.javaClass.name}")
            @Suppress("TooGenericExceptionCaught")
            KLLog.e("Exception message: ${e.message}")
            // The generic clause comes last so the more specific clauses above take precedence.
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }

    }

    /**
     * 删除订单
     * @param orderId 订单ID
     * @return Result<Any> 删除订单结果
     */
    suspend fun deleteOrder(orderId: String): Result<Any> {
        // Deletes the order with orderId. Failure is handled first with an early return, so the
        // code after it deals only with successful responses; with Any as the result type, a
        // success with null data returns Success holding a new Object.
        return try {
            // 仅请求在 IO 线程执行，响应在调用方线程处理
            var response = withContext(Dispatchers.IO) { deleteOrderCall(orderId) }
            KLLog.d("response:----${response.toJson()}")
            // Returning from inside the try leaves it normally, so none of the catch clauses run
            // for a business failure.
            if (!response.isSuccess()) {  // 判断请求是否成功
                return Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: response.msg ?: "Request failed"
                    )
                )
            }

            // Copying data into a local lets the null check smart-cast it, so the Success below
            // carries a non-null value.
            var responseData = response.data // 获取响应后的数据内容
            if (responseData != null) {
                return Result.Success(responseData)
            }

            // data为空时，根据实际泛型类型处理
            if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                // Any类型，可以安全地返回对象
                try {
                    // Object's public no-argument constructor lets this newInstance build a
                    // field-less Object, which becomes the success value.
                    return Result.Success(Any::class.java.newInstance())
                } catch (e: Exception) {
                    // 如果实例化失败，返回错误
                    return Result.Error(
                        StatusCodeException.BusinessError(
                            code = response.code,
                            message = response.message ?: "Data is null"
                        )
                    )
                }
            } else {
                // 类型不兼容且data为null，说明服务器返回的data就是null
                return Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: "Data is null"
                    )
                )
            }
        } catch (cause: IOException) {
            KLLog.e("Network IOException occurred", cause)
            KLLog.e("Exception message: ${cause.message}")
            KLLog.e("Exception cause: ${cause.cause}")
            // Falls back to the fixed text only when the IOException carries no message.
            val errorMessage = cause.message ?: "网络连接异常"
            Result.Error(
                StatusCodeException.NetworkError(
                    message = errorMessage,
                    cause = cause
                )
            )
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            // ParseError is built from the cause alone; no message argument is passed here.
            Result.Error(
                StatusCodeException.ParseError(
                    cause = e
                )
            )
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message}")
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.simpleName}")
            KLLog.e("Exception message: ${e.message}")
            // An unexpected failure keeps its own message when it has one, and the caught
            // exception becomes the cause of the NetworkError.
            val errorMessage = e.message ?: "网络连接异常"
            Result.Error(
                StatusCodeException.NetworkError(
                    message = errorMessage,
                    cause = e
                )
            )
        }
    }




	/**
	 * 获取快递公司列表
	 * @return Result<List<Express>> 快递公司列表结果
	 */
	suspend fun expressAll(): Result<List<Express>> {
		// Loads the list of all express companies; it takes no argument, so every call sends the
		// same request. A default list for null data is returned only if ResDefaultEmpty
		// implements List; otherwise null data on success is a BusinessError.
		return try {
			// 仅请求在 IO 线程执行，响应在调用方线程处理
			var response = withContext(Dispatchers.IO) { expressAllCall() }
			KLLog.d("response:----${response.toJson()}")
			// The early return ends the method from inside the try; the failure text falls back
			// from message to msg to "Request failed".
			if (!response.isSuccess()) {  // 判断请求是否成功
				return Result.Error(
					StatusCodeException.BusinessError(
						code = response.code,
						message = response.message ?: response.msg ?: "Request failed"
					)
				)
			}

			var responseData = response.data // 获取响应后的数据内容
			if (responseData != null) {
				return Result.Success(responseData)
			}

			// data为空时，根据实际泛型类型处理
			if (List::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
				// 类型兼容，尝试创建默认对象
				try {
					// The cast to List<Express> is unchecked: generic types are erased at run
					// time, so neither newInstance nor the cast verifies the element type.
					return Result.Success(List::class.java.newInstance() as List<Express>)
				} catch (e: Exception) {
					// 如果实例化失败，返回错误
					return Result.Error(
						StatusCodeException.BusinessError(
							code = response.code,
							message = response.message ?: "Data is null"
						)
					)
				}
			} else {
				// 类型不兼容且data为null，说明服务器返回的data就是null
				return Result.Error(
					StatusCodeException.BusinessError(
						code = response.code,
						message = response.message ?: "Data is null"
					)
				)
			}
		} catch (cause: IOException) {
			KLLog.e("Network IOException occurred", cause)
			KLLog.e("Exception message: ${cause.message}")
			KLLog.e("Exception cause: ${cause.cause}")
			// A null exception message is replaced by the fixed fallback text before building the
			// NetworkError.
			val errorMessage = cause.message ?: "网络连接异常"
			Result.Error(
				StatusCodeException.NetworkError(
					message = errorMessage,
					cause = cause
				)
			)
		} catch (e: JsonSyntaxException) {
			KLLog.e("JSON parsing failed", e)
			Result.Error(
				StatusCodeException.ParseError(
					cause = e
				)
			)
		} catch (e: CancellationException) {
			KLLog.e("CancellationException message: ${e.message}")
			// Rethrown unchanged after logging, so a cancelled caller stops here rather than
			// continuing with an error result.
			throw e
		} catch (e: Exception) {
			KLLog.e("Unexpected exception occurred", e)
			KLLog.e("Exception type: ${e.javaClass.simpleName}")
			KLLog.e("Exception message: ${e.message}")
			val errorMessage = e.message ?: "网络连接异常"
			Result.Error(
				StatusCodeException.NetworkError(
					message = errorMessage,
					cause = e
				)
			)
		}
	}



    /**
     * 获取收银台信息
     * @param orderNo 订单号
     * @return Result<Cashier> 收银台信息结果
     */
    suspend fun getCashier(orderNo: String): Result<Cashier> {
        // Fetches cashier information for orderNo and passes it through unchanged; null data on
        // success yields a default Cashier only if ResDefaultEmpty is Cashier or a subclass, else
        // a BusinessError.
        return try {
            // 仅请求在 IO 线程执行，响应在调用方线程处理
            var response = withContext(Dispatchers.IO) { getCashierCall(orderNo) }
            KLLog.d("response:----${response.toJson()}")
            // The success flag decides first; data is not inspected at all for a failed response.
            if (!response.isSuccess()) {  // 判断请求是否成功
                return Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: response.msg ?: "Request failed"
                    )
                )
            }

            var responseData = response.data // 获取响应后的数据内容
            if (responseData != null) {
                return Result.Success(responseData)
            }

            // data为空时，根据实际泛型类型处理
            if (Cashier::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                // 类型兼容，尝试创建默认对象
                try {
                    // The typed class literal makes newInstance return Cashier without a cast; a
                    // missing or inaccessible no-argument constructor throws into the catch below.
                    return Result.Success(Cashier::class.java.newInstance())
                } catch (e: Exception) {
                    // 如果实例化失败，返回错误
                    return Result.Error(
                        StatusCodeException.BusinessError(
                            code = response.code,
                            message = response.message ?: "Data is null"
                        )
                    )
                }
            } else {
                // 类型不兼容且data为null，说明服务器返回的data就是null
                return Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: "Data is null"
                    )
                )
            }
        } catch (cause: IOException) {
            KLLog.e("Network IOException occurred", cause)
            KLLog.e("Exception message: ${cause.message}")
            KLLog.e("Exception cause: ${cause.cause}")
            val errorMessage = cause.message ?: "网络连接异常"
            Result.Error(
                StatusCodeException.NetworkError(
                    message = errorMessage,
                    cause = cause
                )
            )
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(
                StatusCodeException.ParseError(
                    cause = e
                )
            )
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message}")
            // Cancellation keeps propagating after this log line, so no Result is produced for a
            // cancelled call.
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.simpleName}")
            KLLog.e("Exception message: ${e.message}")
            val errorMessage = e.message ?: "网络连接异常"
            // The NetworkError keeps the original exception as its cause, so its type and stack
            // trace stay reachable.
            Result.Error(
                StatusCodeException.NetworkError(
                    message = errorMessage,
                    cause = e
                )
            )
        }
    }

    /**
     * 获取商户地址

     */
    suspend fun getMerAddress(mallId: Int): Result<MerAddress> {
        // Fetches the merchant address for mallId. The success branch is one expression:
        // response.data?.let maps non-null data to Success, and because Success is never null the
        // run block after the elvis executes only when data is null.
        return try {
            val response =
                withContext(Dispatchers.IO) { getMerAddressCall(mallId) }

            KLLog.d("response:----${response.toJson()}")

            if (response.isSuccess()) {
                response.data?.let { data ->
                    Result.Success(data)
                } ?: run {
                    // Keeping the class in one local makes the assignability check and the
                    // instantiation use the same type.
                    val responseType = MerAddress::class.java
                    // True only when ResDefaultEmpty is MerAddress or a subtype of it; a false
                    // value skips reflection entirely.
                    val isDefaultEmptyInstance = responseType.isAssignableFrom(ResDefaultEmpty::class.java)
                    if (isDefaultEmptyInstance) {
                        try {
                            @Suppress("UNCHECKED_CAST")
                            val emptyInstance = responseType.newInstance() as MerAddress
                            Result.Success(emptyInstance)
                        } catch (e: Exception) {
                            Result.Error(
                                StatusCodeException.BusinessError(
                                    code = response.code,
                                    message = response.message ?: "Data is null"
                                )
                            )
                        }
                    } else {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                code = response.code,
                                message = response.message ?: "Data is null"
                            )
                        )
                    }
                }
            } else {
                // A failed response keeps its server code; its text prefers message, then msg,
                // then "Request failed".
                Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: response.msg ?: "Request failed"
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
            KLLog.e("CancellationException message: ${e.message}")
            // Rethrowing after the log keeps coroutine cancellation intact for the caller.
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred")
            // e::class.java.name logs the fully qualified class name, which tells apart exceptions
            // that share a simple name.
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
        // Fetches the payment configuration without arguments and maps the response as
        // getMerAddress does; null data on success gives a default PayConfig only if
        // ResDefaultEmpty is PayConfig or a subtype.
        return try {
            val response =
                withContext(Dispatchers.IO) { getPayConfigCall() }

            KLLog.d("response:----${response.toJson()}")

            if (response.isSuccess()) {
                // let returns the Success for present data, so the elvis right side is not
                // evaluated in that case.
                response.data?.let { data ->
                    Result.Success(data)
                } ?: run {
                    val responseType = PayConfig::class.java
                    val isDefaultEmptyInstance = responseType.isAssignableFrom(ResDefaultEmpty::class.java)
                    if (isDefaultEmptyInstance) {
                        try {
                            @Suppress("UNCHECKED_CAST")
                            val emptyInstance = responseType.newInstance() as PayConfig
                            Result.Success(emptyInstance)
                        } catch (e: Exception) {
                            // Instantiation failures are not rethrown; they become a BusinessError
                            // with the server's code and never reach the outer catches.
                            Result.Error(
                                StatusCodeException.BusinessError(
                                    code = response.code,
                                    message = response.message ?: "Data is null"
                                )
                            )
                        }
                    } else {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                code = response.code,
                                message = response.message ?: "Data is null"
                            )
                        )
                    }
                }
            } else {
                Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: response.msg ?: "Request failed"
                    )
                )
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            KLLog.e("Exception cause: ${e.cause}")
            // Connection failures come back as NetworkError holding the exception as cause.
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
        // Loads the shipping records for orderId. Null data on success becomes a default
        // ShippingRecords only if ResDefaultEmpty is ShippingRecords or a subtype; a failing
        // constructor or a false check gives a BusinessError with message or "Data is null".
        return try {
            val response =
                withContext(Dispatchers.IO) { invoiceListCall(orderId) }

            KLLog.d("response:----${response.toJson()}")

            if (response.isSuccess()) {
                response.data?.let { data ->
                    Result.Success(data)
                } ?: run {
                    val responseType = ShippingRecords::class.java
                    val isDefaultEmptyInstance = responseType.isAssignableFrom(ResDefaultEmpty::class.java)
                    if (isDefaultEmptyInstance) {
                        try {
                            @Suppress("UNCHECKED_CAST")
                            val emptyInstance = responseType.newInstance() as ShippingRecords
                            Result.Success(emptyInstance)
                        } catch (e: Exception) {
                            Result.Error(
                                StatusCodeException.BusinessError(
                                    code = response.code,
                                    message = response.message ?: "Data is null"
                                )
                            )
                        }
                    } else {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                code = response.code,
                                message = response.message ?: "Data is null"
                            )
                        )
                    }
                }
            } else {
                // The failure branch never looks at data, even if the server sent some.
                Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: response.msg ?: "Request failed"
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
            KLLog.e("CancellationException message: ${e.message}")
            // Logged and rethrown; cancellation is the only exception that leaves this method.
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
     * 预下单信息
     */
    suspend fun loadPreOrder(prePayNo: String): Result<PreOrderInfo> {
        // Loads pre-order information for prePayNo. The explicit ApiResponse<PreOrderInfo> type on
        // response fixes what loadPreOrderCall must return, so a mismatch in that call's type
        // fails to compile here.
        return try {
            val response: ApiResponse<PreOrderInfo> = withContext(Dispatchers.IO) {
                loadPreOrderCall(prePayNo)
            }
            KLLog.d("response:----${response.toJson()}")
            // The success flag is read as a property of ApiResponse here.
            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else if (PreOrderInfo::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    // Empty-body responses fall back to a default instance
                    try {
                        // The typed class literal makes newInstance return PreOrderInfo directly;
                        // any reflective exception goes to the catch below.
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
                    Result.Error(
                        StatusCodeException.BusinessError(
                            response.code,
                            response.message ?: "Data is null"
                        )
                    )
                }
            } else {
                // Failure text prefers message, then msg, then "Request failed"; the code comes
                // from the response unchanged.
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
            // The IOException is logged with its stack trace on both this call and the one before
            // it.
            KLLog.e(exceptionMessage, e)
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            val cancelMessage = "CancellationException message: ${e.message}"
            // Logged at error level with the stack trace, then rethrown unchanged so cancellation
            // continues up the coroutine.
            KLLog.e(cancelMessage, e)
            throw e
        } catch (e: Exception) {
            val exceptionLog = "Unexpected exception occurred"
            KLLog.e(exceptionLog, e)
            KLLog.e("Exception type: ${e::class.java.simpleName}", e)
            val exceptionMessage = "Exception message: ${e.message}"
            KLLog.e(exceptionMessage)
            // Unexpected exceptions are mapped to NetworkError, keeping their message when
            // present.
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

    /**
     * 物流信息
     */
    suspend fun logisticsInfo(orderDeliverNo: Int): Result<LogisticsInfo> {
        // Loads logistics tracking for orderDeliverNo, an Int forwarded unchanged to
        // logisticsInfoCall; the response is mapped as in loadPreOrder.
        return try {
            val response: ApiResponse<LogisticsInfo> = withContext(Dispatchers.IO) {
                logisticsInfoCall(orderDeliverNo)
            }
            KLLog.d("response:----${response.toJson()}")
            // Only a response flagged successful reaches the data checks below.
            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else if (LogisticsInfo::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    // Empty-body responses fall back to a default instance
                    try {
                        // Reached only if ResDefaultEmpty is LogisticsInfo or a subtype; the new
                        // instance holds whatever its no-argument constructor sets.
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
                // A failed response yields a BusinessError; the server's code is kept so callers
                // can tell failures apart.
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
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            val cancelMessage = "CancellationException message: ${e.message}"
            KLLog.e(cancelMessage, e)
            // Rethrown so that a cancelled coroutine does not receive an error Result.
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
        // Asks the server to compute the order price for request; nothing is calculated locally,
        // and the returned OrderComputedPrice is passed through as received.
        return try {
            val response: ApiResponse<OrderComputedPrice> = withContext(Dispatchers.IO) {
                // request is forwarded to orderComputedPriceCall unchanged.
                orderComputedPriceCall(request)
            }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else if (OrderComputedPrice::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    // Empty-body responses fall back to a default instance
                    try {
                        // A default OrderComputedPrice is built only when ResDefaultEmpty is that
                        // class or a subtype; otherwise the else branch below returns the error.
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
                // A server-side failure reported in the response arrives here as a false success
                // flag and becomes a BusinessError, not an exception.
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
            // The exception's message is preferred; the fixed text stands in only when it is null.
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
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
     * Get order detail
     * @param orderNo Order number
     */
    suspend fun orderDetail(orderNo: String): Result<OrderDetail> {
        // Loads the detail of the order orderNo. After the early failure return, the if/else is
        // the last expression of the try and so becomes the method's value.
        return try {
            val response = withContext(Dispatchers.IO) {
                orderDetailCall(orderNo)
            }
            
            // toJson runs inside the try, so a failure while serializing the response for the log
            // is caught like any other exception.
            KLLog.d("response:----" + response.toJson())
            
            // Returning early here keeps the rest of the try limited to successful responses.
            if (!response.isSuccess()) {
                return Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: response.msg ?: "Request failed"
                    )
                )
            }
            
            val data = response.data
            if (data != null) {
                Result.Success(data)
            } else {
                // Checked only for null data; true when ResDefaultEmpty is OrderDetail or a
                // subtype.
                if (OrderDetail::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val emptyData = OrderDetail::class.java.newInstance()
                        Result.Success(emptyData)
                    } catch (e: Exception) {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                code = response.code,
                                message = response.message ?: "Data is null"
                            )
                        )
                    }
                } else {
                    Result.Error(
                        StatusCodeException.BusinessError(
                            code = response.code,
                            message = response.message ?: "Data is null"
                        )
                    )
                }
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
            KLLog.e("Exception cause: ${e.cause?.message}")
            // The fallback text is used only when e.message is null.
            Result.Error(
                StatusCodeException.NetworkError(
                    message = e.message ?: "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38",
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
            // The fully qualified class name of the exception is logged together with its stack
            // trace.
            KLLog.e("Exception type: ${e.javaClass.name}", e)
            KLLog.e("Exception message: ${e.message}")
            Result.Error(
                StatusCodeException.NetworkError(
                    message = e.message ?: "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38",
                    cause = e
                )
            )
        }
    }
    
    /**
     * Loads a page of orders, forwarding map as given to orderListCall; its keys and values are
     * not inspected here. Null data on success is handled through the raw DataList class.
     */
    suspend fun orderList(map: HashMap<String, String>): Result<DataList<StatusOrder>> {
        return try {
            val response = withContext(Dispatchers.IO) {
                orderListCall(map)
            }
            
            KLLog.d("response:----" + response.toJson())
            
            // A failed response returns at once with its code and the first non-null of message
            // and msg.
            if (!response.isSuccess()) {
                return Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: response.msg ?: "Request failed"
                    )
                )
            }
            val data = response.data
            if (data != null) {
                Result.Success(data)
            } else {
                // DataList::class.java is the raw class; type arguments do not exist at run time,
                // so the check and newInstance ignore the StatusOrder parameter.
                if (DataList::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    try {
                        // The cast to DataList<StatusOrder> is unchecked for the same reason, and
                        // this annotation silences that warning.
                        @Suppress("UNCHECKED_CAST")
                        val emptyData = DataList::class.java.newInstance() as DataList<StatusOrder>
                        Result.Success(emptyData)
                    } catch (e: Exception) {
                        Result.Error(
                            StatusCodeException.BusinessError(
                                code = response.code,
                                message = response.message ?: "Data is null"
                            )
                        )
                    }
                } else {
                    Result.Error(
                        StatusCodeException.BusinessError(
                            code = response.code,
                            message = response.message ?: "Data is null"
                        )
                    )
                }
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
            // Logs only the cause's message, or null when the IOException has no cause.
            KLLog.e("Exception cause: ${e.cause?.message}")
            Result.Error(
                StatusCodeException.NetworkError(
                    message = e.message ?: "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38",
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
                    message = e.message ?: "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38",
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
        // Requests payment data for the order in request and returns OrderPayment; failures, null
        // data and exceptions are mapped as in orderDetail.
        return try {
            val response = withContext(Dispatchers.IO) {
                orderPaymentCall(request)
            }
            
            KLLog.d("response:----" + response.toJson())
            
            // The failure check precedes any use of data, so a failed response with a payload is
            // still an error.
            if (!response.isSuccess()) {
                return Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: response.msg ?: "Request failed"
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
                        // A reflective failure while building the default OrderPayment becomes a
                        // BusinessError with the server's code.
                        Result.Error(
                            StatusCodeException.BusinessError(
                                code = response.code,
                                message = response.message ?: "Data is null"
                            )
                        )
                    }
                } else {
                    Result.Error(
                        StatusCodeException.BusinessError(
                            code = response.code,
                            message = response.message ?: "Data is null"
                        )
                    )
                }
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
            // The cause's message is logged, or null if the IOException has no cause.
            KLLog.e("Exception cause: ${e.cause?.message}")
            Result.Error(
                StatusCodeException.NetworkError(
                    message = e.message ?: "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38",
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
                    message = e.message ?: "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38",
                    cause = e
                )
            )
        }
    }

	/**
	 * Loads a page of orders awaiting a reply, with map forwarded to the service. After the early
	 * failure return the result is one elvis chain: let turns non-null data into Success, and
	 * otherwise the Boolean from the assignability check is passed through let to choose a default
	 * DataList or a BusinessError.
	 */
	suspend fun orderReplyList(map: HashMap<String, String>): Result<DataList<OrderPendingReply>> {
		return try {
			val response = withContext(Dispatchers.IO) {
				apiService.orderReplyList(map)
			}
			KLLog.d("response:----${response.toJson()}")

			if (!response.isSuccess()) {
				return Result.Error(
					StatusCodeException.BusinessError(
						response.code,
						response.message ?: response.msg ?: "Request failed"
					)
				)
			}

			// Because Result.Success is non-null, the right side of the elvis below runs only when
			// data is null.
			response.data?.let {
				Result.Success(it)
			} ?: DataList::class.java.isAssignableFrom(ResDefaultEmpty::class.java).let { isDefaultType ->
				if (isDefaultType) {
					try {
						// The raw DataList instance is cast unchecked to
						// DataList<OrderPendingReply>; erasure leaves the element type unverified.
						@Suppress("UNCHECKED_CAST")
						Result.Success(DataList::class.java.newInstance() as DataList<OrderPendingReply>)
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
			}
		} catch (e: IOException) {
			KLLog.e("Network IOException occurred", e)
			KLLog.e("Exception cause: ${e.cause}")
			KLLog.e("Exception message: ${e.message}")
			// The IOException is returned as a NetworkError, with its message or the fixed
			// fallback text.
			Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
		} catch (e: com.google.gson.JsonSyntaxException) {
			KLLog.e("JSON parsing failed", e)
			Result.Error(StatusCodeException.ParseError(cause = e))
		} catch (e: kotlinx.coroutines.CancellationException) {
			// The fully qualified kotlinx.coroutines.CancellationException names the same JVM type
			// as the imported one, so this clause behaves like those in the other methods.
			KLLog.e("CancellationException message: ${e.message}", e)
			throw e
		} catch (e: Exception) {
			KLLog.e("Unexpected exception occurred", e)
			KLLog.e("Exception type: ${e.javaClass.name}")
			KLLog.e("Exception message: ${e.message}")
			Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
		}
	}

	/**
	 * Sends the pre-order request preOrder and returns a RespOrder; null data, failures and
	 * exceptions follow the same mapping as orderReplyList.
	 */
	suspend fun preOrder(preOrder: RequestPreOrder): Result<RespOrder> {
		return try {
			val response = withContext(Dispatchers.IO) {
				val request = apiService.preOrder(preOrder)
				// return@withContext leaves only the lambda, not preOrder; it hands the response
				// to withContext just as ending the block with request would.
				return@withContext request
			}
			KLLog.d("response:----${response.toJson()}")

			// Business failures return before any data handling, with message, then msg, then
			// "Request failed" as text.
			if (!response.isSuccess()) {
				return Result.Error(
					StatusCodeException.BusinessError(
						response.code,
						response.message ?: response.msg ?: "Request failed"
					)
				)
			}

			response.data?.let {
				Result.Success(it)
			} ?: RespOrder::class.java.isAssignableFrom(ResDefaultEmpty::class.java).let { isDefaultType ->
				if (isDefaultType) {
					try {
						// Reached only if ResDefaultEmpty is RespOrder or a subtype; newInstance
						// then needs RespOrder's no-argument constructor.
						@Suppress("UNCHECKED_CAST")
						Result.Success(RespOrder::class.java.newInstance())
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
			}
		} catch (e: IOException) {
			KLLog.e("Network IOException occurred", e)
			KLLog.e("Exception cause: ${e.cause}")
			KLLog.e("Exception message: ${e.message}")
			Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
		} catch (e: com.google.gson.JsonSyntaxException) {
			KLLog.e("JSON parsing failed", e)
			Result.Error(StatusCodeException.ParseError(cause = e))
		} catch (e: kotlinx.coroutines.CancellationException) {
			KLLog.e("CancellationException message: ${e.message}", e)
			// Rethrown so cancellation is not turned into an error Result.
			throw e
		} catch (e: Exception) {
			KLLog.e("Unexpected exception occurred", e)
			KLLog.e("Exception type: ${e.javaClass.name}")
			KLLog.e("Exception message: ${e.message}")
			Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
		}
	}

	/**
	 * Submits the refund application refundApply. The result type is Any, whose class Object is
	 * assignable from ResDefaultEmpty, so a success with null data returns Success holding a new
	 * Object instead of an error.
	 */
	suspend fun refundApply(refundApply: RequestRefundApply): Result<Any> {
		return try {
			val response = withContext(Dispatchers.IO) {
				apiService.refundApply(refundApply)
			}
			KLLog.d("response:----${response.toJson()}")

			if (!response.isSuccess()) {
				return Result.Error(
					StatusCodeException.BusinessError(
						response.code,
						response.message ?: response.msg ?: "Request failed"
					)
				)
			}

			// Non-null data is wrapped directly; the elvis right side runs only for null data.
			response.data?.let {
				Result.Success(it)
			} ?: Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java).let { isDefaultType ->
				if (isDefaultType) {
					try {
						// Object's public no-argument constructor lets this succeed, giving the
						// caller a Success with no readable content.
						@Suppress("UNCHECKED_CAST")
						Result.Success(Any::class.java.newInstance())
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
			}
		} catch (e: IOException) {
			KLLog.e("Network IOException occurred", e)
			KLLog.e("Exception cause: ${e.cause}")
			KLLog.e("Exception message: ${e.message}")
			Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
		} catch (e: com.google.gson.JsonSyntaxException) {
			KLLog.e("JSON parsing failed", e)
			Result.Error(StatusCodeException.ParseError(cause = e))
		} catch (e: kotlinx.coroutines.CancellationException) {
			KLLog.e("CancellationException message: ${e.message}", e)
			throw e
		} catch (e: Exception) {
			KLLog.e("Unexpected exception occurred", e)
			KLLog.e("Exception type: ${e.javaClass.name}")
			KLLog.e("Exception message: ${e.message}")
			// Any other exception becomes a NetworkError carrying e as its cause.
			Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
		}
	}

    /**
     * Loads the detail of refund refundId. Control relies on explicit returns: return try and
     * return if leave the method with their value, and the nested return try in the null-data
     * branch exits before the error line after it.
     */
    suspend fun refundDetail(refundId: String): Result<RefundOrderDetail> {
        return try {
            val response =
                withContext(Dispatchers.IO) {
                    apiService.refundDetail(refundId)
                }
            KLLog.d("response:----" + response.toJson())
            // The branch values of this if become the method's result unless an inner return exits
            // first.
            return if (response.isSuccess) {
                // 请求成功，检查data
                if (response.data != null) {
                    // response.data is read again after the null check, and this second read is
                    // what Success receives.
                    val data = response.data
                    Result.Success(data)
                } else {
                    if (RefundOrderDetail::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        // This return is needed: without it the try's value would be discarded and
                        // execution would fall through to the error line below even when the
                        // default instance was built.
                        return try {
                            @Suppress("UNCHECKED_CAST")
                            Result.Success(RefundOrderDetail::class.java.newInstance())
                        } catch (e: Exception) {

                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }

                    }
                    // Reached only when ResDefaultEmpty is not RefundOrderDetail or a subtype,
                    // since the branch above always returns.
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

            // The NetworkError takes the message positionally, with the exception as its cause.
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
            // The simple class name is logged together with the stack trace.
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
     * Loads a page of refunds, forwarding params to the service. The control flow matches
     * refundDetail, including the nested return that keeps a built default DataList from falling
     * through to the error.
     */
    suspend fun refundList(params: HashMap<String, String>): Result<DataList<RefundOrder>> {
        return try {
            val response =
                withContext(Dispatchers.IO) {
                    apiService.refundList(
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
                    if (DataList::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        // Returns either the default DataList<RefundOrder> or the BusinessError
                        // from its catch; the cast to the parameterized type is unchecked because
                        // of erasure.
                        return try {
                            @Suppress("UNCHECKED_CAST")
                            Result.Success(DataList::class.java.newInstance() as DataList<RefundOrder>)
                        } catch (e: Exception) {

                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }

                    }
                    // Returned only when the assignability check is false.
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
            // Rethrown after logging so the cancelled coroutine ends without a Result.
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
     * Loads the list of refund reason strings; it takes no arguments, so every call sends the same
     * request, and no list is kept in this class between calls.
     */
    suspend fun refundReason(): Result<List<String>> {
        return try {
            val response =
                withContext(Dispatchers.IO) {
                    apiService.refundReason()
                }
            KLLog.d("response:----" + response.toJson())
            return if (response.isSuccess) {
                // 请求成功，检查data
                if (response.data != null) {
                    val data = response.data
                    Result.Success(data)
                } else {
                    // True only if ResDefaultEmpty implements List; otherwise the error after this
                    // block is returned.
                    if (List::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        return try {
                            // The unchecked cast to List<String> cannot verify element types,
                            // which erasure removes at run time.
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

            // Returned, not thrown, so callers see connection problems only through Result.Error.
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
     * Posts the review in params. Here try is a statement, so the if expression and every catch
     * return explicitly; with Any as the result type, null data on success yields Success holding
     * a new Object.
     */
    suspend fun replyProduct(params: RequestReplyProduct): Result<Any> {
        try {
            val response = withContext(Dispatchers.IO) {
                apiService.replyProduct(params)
            }

            KLLog.d("response:----${response.toJson()}")

            return if (response.isSuccess()) {
                if (response.data != null) {
                    // Success gets response.data as read after the null check.
                    Result.Success(response.data)
                } else if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    try {
                        // Object's public no-argument constructor makes this instantiation
                        // succeed.
                        val emptyInstance = Any::class.java.newInstance()
                        Result.Success(emptyInstance)
                    } catch (_: Exception) {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                } else {
                    Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
            } else {
                val errorMessage = response.message ?: response.msg ?: "Request failed"
                Result.Error(StatusCodeException.BusinessError(response.code, errorMessage))
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            // The "null" default only shapes the log text; the Result below still uses the fixed
            // fallback when the message is null.
            KLLog.e("Exception message: ${e.message ?: "null"}")
            KLLog.e("Exception cause: ${e.cause}")
            return Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            return Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message ?: "null"}", e)
            // Cancellation is the one exception rethrown instead of being returned as a Result.
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.simpleName}")
            KLLog.e("Exception message: ${e.message ?: "null"}")
            return Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

    /**
     * Submits the return-goods request params and maps the response as replyProduct does,
     * including Success with a new Object when data is null.
     */
    suspend fun returningGoods(params: RequestReturningGoods): Result<Any> {
        try {
            val response = withContext(Dispatchers.IO) {
                // params is forwarded unchanged to the service.
                apiService.returningGoods(params)
            }

            KLLog.d("response:----${response.toJson()}")

            return if (response.isSuccess()) {
                if (response.data != null) {
                    Result.Success(response.data)
                } else if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    try {
                        val emptyInstance = Any::class.java.newInstance()
                        Result.Success(emptyInstance)
                    } catch (_: Exception) {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                } else {
                    Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
            } else {
                // Failure text prefers message, then msg, then "Request failed".
                val errorMessage = response.message ?: response.msg ?: "Request failed"
                Result.Error(StatusCodeException.BusinessError(response.code, errorMessage))
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message ?: "null"}")
            KLLog.e("Exception cause: ${e.cause}")
            return Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            return Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message ?: "null"}", e)
            // Rethrown so that cancellation of the caller's coroutine is not reported as a failure
            // Result.
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.simpleName}")
            KLLog.e("Exception message: ${e.message ?: "null"}")
            return Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

    /**
     * Withdraws the refund identified by orderRn, forwarded unchanged to the service; the mapping
     * matches replyProduct and returningGoods.
     */
    suspend fun revokeRefund(orderRn: String): Result<Any> {
        try {
            val response = withContext(Dispatchers.IO) {
                apiService.revokeRefund(orderRn)
            }

            KLLog.d("response:----${response.toJson()}")

            return if (response.isSuccess()) {
                if (response.data != null) {
                    Result.Success(response.data)
                } else if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    try {
                        // Builds a field-less Object so a data-less success still returns Success.
                        val emptyInstance = Any::class.java.newInstance()
                        Result.Success(emptyInstance)
                    } catch (_: Exception) {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                } else {
                    Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
            } else {
                val errorMessage = response.message ?: response.msg ?: "Request failed"
                // The server's code and chosen text go into the BusinessError.
                Result.Error(StatusCodeException.BusinessError(response.code, errorMessage))
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message ?: "null"}")
            KLLog.e("Exception cause: ${e.cause}")
            return Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            return Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message ?: "null"}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.simpleName}")
            KLLog.e("Exception message: ${e.message ?: "null"}")
            // Unexpected exceptions map to NetworkError with e as the cause.
            return Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

    /**
     * 可退货列表
     */
    suspend fun supportApplyList(map: HashMap<String, String>): Result<DataList<SupportRefundOrder>> {
        // Returns Success only when the response succeeds with non-null data. Every exception
        // except cancellation becomes a Result.Error; cancellation is rethrown.
        return try {
            // map is forwarded to apiService.supportApplyList unchanged.
            val response = withContext(Dispatchers.IO) { apiService.supportApplyList(map) }
            KLLog.d("response:----" + response.toJson())

            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else {
                    // Null data can still produce Success here, when ResDefaultEmpty is DataList
                    // or a subtype and newInstance succeeds.
                    if (DataList::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            // The raw instance is cast unchecked to DataList<SupportRefundOrder>;
                            // the element type is not verified at run time.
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
            // A null exception message falls back to the fixed text.
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.simpleName}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

    /**
     * 确认收货
     */
    suspend fun takeDelivery(param: String): Result<Any> {
        // Confirms receipt using param. As the result type is Any, a successful response with null
        // data returns Success holding a new Object.
        return try {
            val response = withContext(Dispatchers.IO) { apiService.takeDelivery(param) }
            KLLog.d("response:----" + response.toJson())

            // The failure branch is checked before data is read.
            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else {
                    if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            // Object's public no-argument constructor lets this instantiation
                            // succeed.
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
            // The IOException becomes a NetworkError with its own message or the fallback text.
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message}", e)
            throw e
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
        // Returns the Boolean the server reports for the payment identified by param, mapped as in
        // aliPayResult.
        return try {
            val response = withContext(Dispatchers.IO) { apiService.wechatPayResult(param) }
            KLLog.d("response:----" + response.toJson())

            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    Result.Success(data)
                } else {
                    // java.lang.Boolean is final, so no class, ResDefaultEmpty included, is
                    // assignable to it; null data on success therefore yields the BusinessError
                    // below.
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
                // A failed response gives a BusinessError with message, msg or "Request failed",
                // in that order.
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
            KLLog.e("CancellationException message: ${e.message}", e)
            // Rethrown unchanged so cancellation keeps propagating.
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.simpleName}")
            KLLog.e("Exception message: ${e.message}")
            // Exceptions other than cancellation become NetworkError; Errors, which are not
            // Exceptions, are not caught.
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }
}
