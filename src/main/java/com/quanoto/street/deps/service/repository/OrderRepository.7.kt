package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.request.RequestPreOrder
import com.quanoto.street.deps.service.model.request.RequestRefundApply
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.deps.service.model.response.OrderPendingReply
import com.quanoto.street.deps.service.model.response.ResDefaultEmpty
import com.quanoto.street.deps.service.model.response.RespOrder
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.log.KLLog
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspending request functions for order reply lists, pre-orders and refund applications.
// Each one runs its remote call on the IO dispatcher, maps the response to a Result,
// and turns network and parse failures into an error Result.
class OrderRepository : BaseRepository() {

	/**
	 * Created once per repository and shared by all three calls.
	 */
	private val orderApiService = ServiceCreator.create(OrderApiService::class.java)

	suspend fun orderReplyList(map: HashMap<String, String>): Result<DataList<OrderPendingReply>> {
		return try {
			val response = withContext(Dispatchers.IO) {
				orderApiService.orderReplyList(map)
			}
			// Only the remote call runs on IO; logging and mapping run on the caller's context.
			// The full response is logged at debug level.
			KLLog.d("response:----${response.toJson()}")

			// This returns from the whole function, so a failed status never reaches the data
			// handling below. The message falls back from message to msg to a fixed text.
			if (!response.isSuccess()) {
				return Result.Error(
					StatusCodeException.BusinessError(
						response.code,
						response.message ?: response.msg ?: "Request failed"
					)
				)
			}

			// When data is null, an empty DataList is returned only if ResDefaultEmpty is a
			// subtype of DataList and DataList builds through a no-arg constructor. Otherwise the
			// result is a BusinessError whose text ignores msg.
			response.data?.let {
				Result.Success(it)
			} ?: DataList::class.java.isAssignableFrom(ResDefaultEmpty::class.java).let { isDefaultType ->
				if (isDefaultType) {
					// newInstance throws when there is no accessible no-arg constructor or it
					// fails, and that is reported the same way as null data.
					try {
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
			Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
		} catch (e: com.google.gson.JsonSyntaxException) {
			KLLog.e("JSON parsing failed", e)
			// Caught before Exception so malformed JSON becomes a ParseError, not a NetworkError.
			Result.Error(StatusCodeException.ParseError(cause = e))
		} catch (e: kotlinx.coroutines.CancellationException) {
			KLLog.e("CancellationException message: ${e.message}", e)
			// Rethrown so cancellation keeps propagating. This catch must stay above the generic
			// Exception catch, which would otherwise turn a cancelled call into a NetworkError
			// result.
			throw e
		} catch (e: Exception) {
			KLLog.e("Unexpected exception occurred", e)
			KLLog.e("Exception type: ${e.javaClass.name}")
			KLLog.e("Exception message: ${e.message}")
			// Any other failure is reported as a network error, carrying the exception message
			// when there is one.
			Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
		}
	}

	suspend fun preOrder(preOrder: RequestPreOrder): Result<RespOrder> {
		return try {
			val response = withContext(Dispatchers.IO) {
				// The body conversion also runs on the IO dispatcher, so a failure there is caught
				// below like a failed call.
				val request = orderApiService.preOrder(convertObjectToRequestBody(preOrder))
				return@withContext request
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

			// Same null-data rule as above, tested against RespOrder.
			response.data?.let {
				Result.Success(it)
			} ?: RespOrder::class.java.isAssignableFrom(ResDefaultEmpty::class.java).let { isDefaultType ->
				if (isDefaultType) {
					try {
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
			throw e
		} catch (e: Exception) {
			KLLog.e("Unexpected exception occurred", e)
			KLLog.e("Exception type: ${e.javaClass.name}")
			KLLog.e("Exception message: ${e.message}")
			Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
		}
	}

	suspend fun refundApply(refundApply: RequestRefundApply): Result<Any> {
		return try {
			val response = withContext(Dispatchers.IO) {
				orderApiService.tradeRefund(refundApplyRemote(refundApply))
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

			// Any maps to Object, which every class is assignable to, so null data here always
			// becomes a Success holding a plain Object and never reaches the error branch.
			response.data?.let {
				Result.Success(it)
			} ?: Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java).let { isDefaultType ->
				if (isDefaultType) {
					try {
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
			Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
		}
	}
}
