package com.quanoto.street.deps.service.repository

import com.google.gson.JsonSyntaxException
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.response.Cashier
import com.quanoto.street.deps.service.model.response.Express
import com.quanoto.street.deps.service.model.response.ResDefaultEmpty
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.log.KLLog
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call wraps one request in a Result. Business failures, I/O errors, JSON errors and any
 * other exception come back as Result.Error, and only cancellation is thrown on to the caller.
 */
class OrderRepository : BaseRepository() {

    /**
     * 删除订单
     * @param orderId 订单ID
     * @return Result<Any> 删除订单结果
     */
    suspend fun deleteOrder(orderId: String): Result<Any> {
        return try {
            // 仅请求在 IO 线程执行，响应在调用方线程处理
            var response = withContext(Dispatchers.IO) { deleteOrderSuspendCall(orderId) }
            KLLog.d("response:----${response.toJson()}")
            // The status is checked before data, so a failing response returns Error even when it
            // carries data.
            if (!response.isSuccess()) {  // 判断请求是否成功
                // The message falls back from getMessage() to msg to a fixed text, so it is never
                // null.
                return Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.getCode(),
                        message = response.getMessage() ?: response.msg ?: "Request failed"
                    )
                )
            }

            var responseData = response.getData() // 获取响应后的数据内容
            if (responseData != null) {
                return Result.Success(responseData)
            }

            // data为空时，根据实际泛型类型处理
            if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                // Any类型，可以安全地返回对象
                try {
                    // Object is assignable from every class, so the check above always passes. A
                    // successful response with null data therefore still becomes Success holding a
                    // new Object.
                    return Result.Success(Any::class.java.newInstance())
                } catch (e: Exception) {
                    // 如果实例化失败，返回错误
                    return Result.Error(
                        StatusCodeException.BusinessError(
                            code = response.getCode(),
                            message = response.getMessage() ?: "Data is null"
                        )
                    )
                }
            } else {
                // 类型不兼容且data为null，说明服务器返回的data就是null
                return Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.getCode(),
                        message = response.getMessage() ?: "Data is null"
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
            // JsonSyntaxException is unchecked, so this clause has to come before the catch-all or
            // parse failures would be reported as network errors.
            KLLog.e("JSON parsing failed", e)
            Result.Error(
                StatusCodeException.ParseError(
                    cause = e
                )
            )
        } catch (e: CancellationException) {
            // kotlinx coroutine cancellation uses this java type, so cancellation lands here. It
            // is rethrown so the coroutine still stops, and this clause must stay ahead of the
            // catch-all, which would otherwise turn it into a NetworkError.
            KLLog.e("CancellationException message: ${e.message}")
            throw e
        } catch (e: Exception) {
            // Any other exception, including runtime errors from the call, is also reported as a
            // NetworkError, with the fixed text when it has no message.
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
	 * 获取快递公司列表
	 * @return Result<List<Express>> 快递公司列表结果
	 */
	suspend fun expressAll(): Result<List<Express>> {
		return try {
			// 仅请求在 IO 线程执行，响应在调用方线程处理
			var response = withContext(Dispatchers.IO) { expressAllSuspendCall() }
			KLLog.d("response:----${response.toJson()}")
			if (!response.isSuccess()) {  // 判断请求是否成功
				return Result.Error(
					StatusCodeException.BusinessError(
						code = response.getCode(),
						message = response.getMessage() ?: response.msg ?: "Request failed"
					)
				)
			}

			var responseData = response.getData() // 获取响应后的数据内容
			// An empty list from the server is returned as Success. Only a null data reaches the
			// fallback below.
			if (responseData != null) {
				return Result.Success(responseData)
			}

			// data为空时，根据实际泛型类型处理
			if (List::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
				// 类型兼容，尝试创建默认对象
				try {
					return Result.Success(List::class.java.newInstance() as List<Express>)
				} catch (e: Exception) {
					// 如果实例化失败，返回错误
					return Result.Error(
						StatusCodeException.BusinessError(
							code = response.getCode(),
							message = response.getMessage() ?: "Data is null"
						)
					)
				}
			} else {
				// 类型不兼容且data为null，说明服务器返回的data就是null
				return Result.Error(
					StatusCodeException.BusinessError(
						code = response.getCode(),
						message = response.getMessage() ?: "Data is null"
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
			// This keeps cancellation propagating, as in deleteOrder, and must stay before the
			// catch-all.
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
        // This follows the same mapping as deleteOrder. A null data becomes a default Cashier only
        // if Cashier is assignable from ResDefaultEmpty and can be built by newInstance(),
        // otherwise the result is Error.
        return try {
            // 仅请求在 IO 线程执行，响应在调用方线程处理
            var response = withContext(Dispatchers.IO) { getCashierSuspendCall(orderNo) }
            KLLog.d("response:----${response.toJson()}")
            if (!response.isSuccess()) {  // 判断请求是否成功
                return Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.getCode(),
                        message = response.getMessage() ?: response.msg ?: "Request failed"
                    )
                )
            }

            var responseData = response.getData() // 获取响应后的数据内容
            if (responseData != null) {
                return Result.Success(responseData)
            }

            // data为空时，根据实际泛型类型处理
            if (Cashier::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                // 类型兼容，尝试创建默认对象
                try {
                    return Result.Success(Cashier::class.java.newInstance())
                } catch (e: Exception) {
                    // 如果实例化失败，返回错误
                    return Result.Error(
                        StatusCodeException.BusinessError(
                            code = response.getCode(),
                            message = response.getMessage() ?: "Data is null"
                        )
                    )
                }
            } else {
                // 类型不兼容且data为null，说明服务器返回的data就是null
                return Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.getCode(),
                        message = response.getMessage() ?: "Data is null"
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
            // This keeps cancellation propagating and must stay before the catch-all.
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
}
