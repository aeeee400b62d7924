/*
 * Wraps each product endpoint of ProductApiService in a suspend call that runs the request on the
 * IO dispatcher and turns the outcome into a Result. Every method follows the same path: it gets a
 * fresh service through apiService, logs the response as JSON, then maps the reply. A successful
 * reply with data becomes Result.Success. A successful reply without data becomes either a
 * reflectively built empty instance or a BusinessError. An unsuccessful reply becomes a
 * BusinessError. Thrown IOException and other exceptions become NetworkError, JsonSyntaxException
 * becomes ParseError, and CancellationException is rethrown; no state is kept between calls, so
 * the methods may be called in any order.
 */
package com.quanoto.street.deps.service.repository

import com.google.gson.JsonSyntaxException
import com.quanoto.street.deps.service.api.ProductApiService
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.deps.service.model.response.HomeProduct
import com.quanoto.street.deps.service.model.response.NewLaunchProduct
import com.quanoto.street.deps.service.model.response.ProductDetail
import com.quanoto.street.deps.service.model.response.ProductDetailReply
import com.quanoto.street.deps.service.model.response.ProductReply
import com.quanoto.street.deps.service.model.response.ProductReplyInfo
import com.quanoto.street.deps.service.model.response.ResDefaultEmpty
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.log.KLLog
import com.quanoto.street.infra.network.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.CancellationException

/**
 * Each of the seven public methods is a separate copy of the same request-and-map template, so a
 * change to the success rule or to error handling has to be repeated in every method to keep their
 * results consistent.
 */
class ProductRepository : BaseRepository() {

    /**
     * The service comes from the shared Retrofit instance at each call, so a new base URL reaches it.
     */
    private val apiService get() = RetrofitClient.owner.getInstance().create(ProductApiService::class.java)

    /**
     * 商品详情回复
     */
    suspend fun detailReply(
        id: Int
    ): Result<ProductDetailReply> {
        // The whole body is one try expression whose value is the returned Result; every branch
        // below must end in a Result, and the catch clauses supply one when something is thrown.
        return try {
            // withContext runs the service call on the IO dispatcher and resumes on the caller's
            // dispatcher; anything thrown inside is rethrown at this point and reaches the catch
            // clauses below.
            val response = withContext(Dispatchers.IO) {
                apiService.detailReply(id)
            }
            // The response is serialized for every call, successful or not; if toJson throws, the
            // generic Exception clause turns that into a NetworkError even though the request
            // itself completed.
            KLLog.d("response:----" + response.toJson())
            // When isSuccess is false, the data field is never looked at and only code and the
            // message texts reach the caller.
            if (response.isSuccess) {
                // A non-null payload is the normal success path and is passed to the caller
                // unchanged.
                if (response.data != null) {
                    Result.Success(response.data)
                } else {
                    // The check is true only when ResDefaultEmpty is a subtype of
                    // ProductDetailReply; only then is a missing payload accepted as success
                    // instead of an error.
                    if (ProductDetailReply::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            // Class.newInstance needs an accessible no-argument constructor; if it
                            // fails, the exception is caught just below and the call ends with the
                            // same BusinessError as a missing payload.
                            val instance = ProductDetailReply::class.java.newInstance()
                            Result.Success(instance as ProductDetailReply)
                        } catch (e: Exception) {
                            // Keeps the server's code so the caller can still branch on it; on
                            // this path msg is not consulted, unlike the failure branch, so only
                            // message or the fixed text is shown.
                            Result.Error(
                                StatusCodeException.BusinessError(
                                    response.code,
                                    response.message ?: "Data is null"
                                )
                            )
                        }
                    } else {
                        // A successful status with null data for a type that cannot be empty is
                        // reported as a business error, never as success holding null.
                        Result.Error(
                            StatusCodeException.BusinessError(
                                response.code,
                                response.message ?: "Data is null"
                            )
                        )
                    }
                }
            } else {
                // The message falls back in order message, msg, fixed text; for example message
                // null and msg "sold out" gives "sold out", and both null gives "Request failed".
                Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: response.msg ?: "Request failed",
                    )
                )
            }
        } catch (e: IOException) {
            // IOException covers transport failures such as timeouts or a dropped connection; it
            // is caught before the generic clause so it gets its own logging of message and cause.
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
            KLLog.e("Exception cause: ${e.cause}")
            // The fallback text is used only when the exception carries no message of its own.
            Result.Error(
                StatusCodeException.NetworkError(
                    message = e.message ?: "网络连接异常",
                    cause = e
                )
            )
        } catch (e: JsonSyntaxException) {
            // Gson throws JsonSyntaxException when the body does not fit the model; mapping it to
            // ParseError lets callers tell malformed data apart from a network fault.
            KLLog.e("JSON parsing failed", e)
            Result.Error(
                StatusCodeException.ParseError(
                    cause = e
                )
            )
        } catch (e: CancellationException) {
            // On the JVM the coroutine CancellationException is this same class, so rethrowing
            // keeps cancellation working; this clause must stay above catch (Exception), which
            // would otherwise turn a cancelled call into an ordinary Error result.
            KLLog.e("CancellationException message: ${e.message}", e)
            throw e
        } catch (e: Exception) {
            // Any other exception, including one raised while mapping the response above, is
            // reported as NetworkError, so that type alone does not prove a transport failure.
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.name}")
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
     * 商品列表
     */
    suspend fun indexProducts(
        cid: Int,
        limit: Int = 20,
        page: Int = 1
    ): Result<DataList<HomeProduct>> {
        // With the defaults this asks for page 1 with 20 items for category cid; limit and page
        // are forwarded without any range check, so zero or negative values go to the server as
        // given.
        return try {
            val response = withContext(Dispatchers.IO) {
                apiService.indexProducts(cid, limit, page)
            }
            KLLog.d("response:----" + response.toJson())
            if (response.isSuccess) {
                if (response.data != null) {
                    Result.Success(response.data)
                } else {
                    // DataList::class.java is the raw class, so this check ignores the HomeProduct
                    // type argument and depends only on ResDefaultEmpty's supertypes.
                    if (DataList::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            val instance = DataList::class.java.newInstance()
                            // Generic arguments are erased at run time, so this cast to
                            // DataList<HomeProduct> is not verified and succeeds for any DataList
                            // instance that newInstance produces.
                            Result.Success(instance as DataList<HomeProduct>)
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
            } else {
                // Same failure mapping as every other method: code is kept and the message falls
                // back through message, msg and the fixed text.
                Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: response.msg ?: "Request failed",
                    )
                )
            }
        } catch (e: IOException) {
            // Logging here is identical across all methods, so log lines alone do not show which
            // endpoint failed; the preceding debug line with the response is absent when the
            // request throws.
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(
                StatusCodeException.NetworkError(
                    message = e.message ?: "网络连接异常",
                    cause = e
                )
            )
        } catch (e: JsonSyntaxException) {
            // A parse failure carries no server code, since the body could not be read into a
            // response object.
            KLLog.e("JSON parsing failed", e)
            Result.Error(
                StatusCodeException.ParseError(
                    cause = e
                )
            )
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.name}")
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
     * 新品预约列表
     */
    suspend fun newLaunchProducts(
        activityType: Int = 1,
        limit: Int = 20,
        page: Int = 1
    ): Result<DataList<NewLaunchProduct>> {
        // activityType, limit and page are forwarded unchanged in this order; activityType
        // defaults to 1 and has no local meaning beyond being sent.
        return try {
            val response = withContext(Dispatchers.IO) {
                apiService.newLaunchProducts(activityType, limit, page)
            }
            KLLog.d("response:----" + response.toJson())
            if (response.isSuccess) {
                if (response.data != null) {
                    Result.Success(response.data)
                } else {
                    // Like indexProducts, whether an empty payload counts as success depends only
                    // on the raw DataList class, not on NewLaunchProduct.
                    if (DataList::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            val instance = DataList::class.java.newInstance()
                            // The unchecked cast works as in indexProducts; an element's real type
                            // is only checked when a caller reads it as NewLaunchProduct.
                            Result.Success(instance as DataList<NewLaunchProduct>)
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
            } else {
                // An unsuccessful status never reaches the empty-payload logic, even when data is
                // present in the reply.
                Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: response.msg ?: "Request failed",
                    )
                )
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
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
                StatusCodeException.ParseError(
                    cause = e
                )
            )
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.name}")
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
     * 新品预约
     */
    suspend fun newLaunchReserve(
        productId: Int
    ): Result<Any> {
        // The result type is Any, so callers get whatever object the service returns for
        // productId, with no typed model to read.
        return try {
            val response = withContext(Dispatchers.IO) {
                apiService.newLaunchReserve(productId)
            }
            KLLog.d("response:----" + response.toJson())
            if (response.isSuccess) {
                if (response.data != null) {
                    Result.Success(response.data)
                } else {
                    // Any::class.java is java.lang.Object, which every class extends, so
                    // ResDefaultEmpty always passes this check in this method.
                    if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            // Object has a public no-argument constructor, so a successful
                            // reservation with null data yields Result.Success holding a plain
                            // Object rather than an error.
                            val instance = Any::class.java.newInstance()
                            Result.Success(instance as Any)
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
            } else {
                // A reservation the server refuses is reported here with its code, so callers can
                // tell a refusal from a network failure.
                Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: response.msg ?: "Request failed",
                    )
                )
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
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
                StatusCodeException.ParseError(
                    cause = e
                )
            )
        } catch (e: CancellationException) {
            // Rethrowing lets a cancelled caller stop the reservation call instead of receiving a
            // result for it.
            KLLog.e("CancellationException message: ${e.message}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.name}")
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
     * 商品详情
     */
    suspend fun productDetail(
        groupActivityId: Int? = null,
        groupBuyRecordId: Int? = null,
        id: Int,
        marketingType: Int? = 0,
        type: Int = 0
    ): Result<ProductDetail> {
        // Arguments are passed by position in the order groupActivityId, groupBuyRecordId, id,
        // marketingType, type; reordering them must match ProductApiService.productDetail, because
        // Int values of the wrong meaning would still compile.
        return try {
            val response = withContext(Dispatchers.IO) {
                // Only id is required; the two group fields default to null and marketingType and
                // type default to 0.
                apiService.productDetail(groupActivityId, groupBuyRecordId, id, marketingType, type)
            }
            KLLog.d("response:----" + response.toJson())
            if (response.isSuccess) {
                if (response.data != null) {
                    Result.Success(response.data)
                } else {
                    // A successful detail reply with no data becomes success only if
                    // ResDefaultEmpty is a subtype of ProductDetail; otherwise the caller gets a
                    // BusinessError carrying the server's code.
                    if (ProductDetail::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            val instance = ProductDetail::class.java.newInstance()
                            Result.Success(instance as ProductDetail)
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
            } else {
                Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: response.msg ?: "Request failed",
                    )
                )
            }
        } catch (e: IOException) {
            // A timeout on the detail request is caught here and never reaches the generic clause.
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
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
                StatusCodeException.ParseError(
                    cause = e
                )
            )
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message}", e)
            throw e
        } catch (e: Exception) {
            // Besides the exception type, these lines log the message twice across the two calls
            // so the log still shows it when no stack trace is printed.
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.name}")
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
     * 商品评论详情
     */
    suspend fun productReplyInfo(
        id: Int
    ): Result<ProductReplyInfo> {
        // id is the only argument forwarded to the service.
        return try {
            val response = withContext(Dispatchers.IO) {
                apiService.productReplyInfo(id)
            }
            KLLog.d("response:----" + response.toJson())
            if (response.isSuccess) {
                if (response.data != null) {
                    Result.Success(response.data)
                } else {
                    // ProductReplyInfo follows the same ResDefaultEmpty rule as the other
                    // single-object methods, so its outcome for a null payload depends on that
                    // type's supertypes.
                    if (ProductReplyInfo::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            val instance = ProductReplyInfo::class.java.newInstance()
                            Result.Success(instance as ProductReplyInfo)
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
            } else {
                // As elsewhere, msg is consulted only on this failure branch and not when a
                // successful reply lacks data.
                Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: response.msg ?: "Request failed",
                    )
                )
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(
                StatusCodeException.NetworkError(
                    message = e.message ?: "网络连接异常",
                    cause = e
                )
            )
        } catch (e: JsonSyntaxException) {
            // Parse errors keep the original exception as cause so the failing field can be found
            // from the stack trace.
            KLLog.e("JSON parsing failed", e)
            Result.Error(
                StatusCodeException.ParseError(
                    cause = e
                )
            )
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: ${e.message}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.name}")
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
     * 商品评论列表
     */
    suspend fun productReplyList(
        id: Int,
        map: HashMap<String, String>
    ): Result<DataList<ProductReply>> {
        // map is handed to the service as the same object, with no key added, removed or checked
        // here, so the caller decides which extra values are sent next to id.
        return try {
            val response = withContext(Dispatchers.IO) {
                apiService.productReplyList(id, map)
            }
            KLLog.d("response:----" + response.toJson())
            if (response.isSuccess) {
                if (response.data != null) {
                    Result.Success(response.data)
                } else {
                    // Same raw-class check as the other list methods; ProductReply plays no part
                    // in it.
                    if (DataList::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            val instance = DataList::class.java.newInstance()
                            // The instance is typed as DataList<ProductReply> only by this
                            // unchecked cast.
                            Result.Success(instance as DataList<ProductReply>)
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
            } else {
                // The server's code is passed through unchanged, so callers can compare it against
                // their own known codes.
                Result.Error(
                    StatusCodeException.BusinessError(
                        code = response.code,
                        message = response.message ?: response.msg ?: "Request failed",
                    )
                )
            }
        } catch (e: IOException) {
            // Network failures while loading the list end up here and produce a NetworkError, with
            // the Chinese fallback text used only when the exception has no message.
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}", e)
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
                StatusCodeException.ParseError(
                    cause = e
                )
            )
        } catch (e: CancellationException) {
            // This must stay before the generic clause for the same reason as in the other
            // methods.
            KLLog.e("CancellationException message: ${e.message}", e)
            throw e
        } catch (e: Exception) {
            // This is the last clause, so every exception not handled above, including reflection
            // or cast failures outside the inner try, becomes a NetworkError.
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.name}")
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
