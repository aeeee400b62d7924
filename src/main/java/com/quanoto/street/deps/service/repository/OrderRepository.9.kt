package com.quanoto.street.deps.service.repository

import com.google.gson.JsonSyntaxException
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.request.RequestReplyProduct
import com.quanoto.street.deps.service.model.request.RequestReturningGoods
import com.quanoto.street.deps.service.model.response.ResDefaultEmpty
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.log.KLLog

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend request functions for replying to a product, returning goods and revoking
// a refund. Each one runs its request on the IO dispatcher, maps the API response to
// a Result, and turns failures into network, parse or business errors.
class OrderRepository : BaseRepository() {
    /**
     * Sends the reply request on the IO dispatcher and never throws, except on cancellation. Every
     * other outcome becomes a Result: Success, BusinessError, NetworkError or ParseError.
     */
    suspend fun replyProduct(params: RequestReplyProduct): Result<Any> {
        try {
            // Failures thrown inside withContext are rethrown here, so the catch blocks below also
            // cover the request itself.
            val response = withContext(Dispatchers.IO) {
                replyProductRequest(params)
            }

            // Logs the whole response body at debug level before it is checked.
            KLLog.d("response:----${response.toJson()}")

            return if (response.isSuccess()) {
                if (response.data != null) {
                    Result.Success(response.data)
                } else if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    try {
                        // Any is Object, so the isAssignableFrom check always passes. A successful
                        // response with null data therefore yields Success holding a bare Object,
                        // not an error.
                        val emptyInstance = Any::class.java.newInstance()
                        Result.Success(emptyInstance)
                    } catch (_: Exception) {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                } else {
                    Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
            } else {
                // A failed response takes message first, then msg, then a fixed text. The
                // null-data case above reads only message.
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
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.simpleName}")
            KLLog.e("Exception message: ${e.message ?: "null"}")
            return Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

    /**
     * Same flow and error mapping as replyProduct, for the returning-goods request.
     */
    suspend fun returningGoods(params: RequestReturningGoods): Result<Any> {
        try {
            val response = withContext(Dispatchers.IO) {
                returningGoodsRequest(params)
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
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.simpleName}")
            KLLog.e("Exception message: ${e.message ?: "null"}")
            return Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

    /**
     * Same flow and error mapping as replyProduct, for the revoke-refund request keyed by orderRn.
     */
    suspend fun revokeRefund(orderRn: String): Result<Any> {
        try {
            val response = withContext(Dispatchers.IO) {
                revokeRefundRequest(orderRn)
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
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.simpleName}")
            KLLog.e("Exception message: ${e.message ?: "null"}")
            return Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }
}
