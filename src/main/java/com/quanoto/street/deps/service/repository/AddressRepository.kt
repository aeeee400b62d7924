/*
 * Turns the address service's eight calls into Result values for code running in coroutines. Every
 * public suspend method follows the same path: it runs one AddressApiService call on
 * Dispatchers.IO, logs the serialized response, checks the response's success flag, and then
 * returns either the data as Result.Success or a StatusCodeException inside Result.Error. The only
 * thing shared between methods is the apiService getter, which builds the service proxy from
 * RetrofitClient again on each access. No call order is required, and no state carries over from
 * one call to the next.
 */
package com.quanoto.street.deps.service.repository

import com.google.gson.JsonSyntaxException
import com.quanoto.street.deps.service.api.AddressApiService
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.request.RequestAddAddress
import com.quanoto.street.deps.service.model.response.Address
import com.quanoto.street.deps.service.model.response.Region
import com.quanoto.street.deps.service.model.response.RegionTree
import com.quanoto.street.deps.service.model.response.ResDefaultEmpty
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.log.KLLog
import com.quanoto.street.infra.network.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Wraps each AddressApiService call in a Result. Every Exception except CancellationException is
 * mapped to Result.Error, so callers only have to handle the two Result cases; a
 * CancellationException or a Throwable that is not an Exception still propagates.
 */
class AddressRepository : BaseRepository() {
    /**
     * Taken from the shared Retrofit instance at each call, so a new base URL reaches it.
     */
    private val apiService get() = RetrofitClient.owner.getInstance().create(AddressApiService::class.java)

    /**
     * 添加收货地址
     * @param address 地址信息
     * @return Result 包含返回
     */
    suspend fun addAddress(address: RequestAddAddress): Result<Any> {
        // The whole body is one try, so anything thrown by the service call, the logging or the
        // result building reaches the catch chain below. The early returns inside it leave the
        // function directly, with no further handling.
        return try {
            // withContext suspends the caller until the call finishes on the IO pool and then
            // hands back its value. The lines after it therefore run with response ready, back on
            // the caller's own dispatcher.
            val response = withContext(Dispatchers.IO) {
                apiService.addAddress(address)
            }
            // Logged before the success check, so rejected responses are recorded as well as
            // accepted ones. The string is concatenated even when debug output is filtered out.
            KLLog.d("response:----" + response.toJson())
            // A response that reports failure never reaches the data handling. Its code goes into
            // BusinessError with the first non-null of message and msg: message null and msg
            // "expired" gives "expired", and both null gives "Request failed".
            if (!response.isSuccess) {
                return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
            }

            // The let block returns from the function, so the run block after ?: only executes
            // when data is null.
            response.data?.let {
                return Result.Success(it)
            } ?: run {
                // Missing data is only replaced by a new instance when an empty response fits the type
                if (!Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    // This error reads only message, not msg, so a server text carried in msg
                    // alone still comes out as "Data is null".
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
                try {
                    // Every class is assignable to Object, so for this Any-typed call the check
                    // above always passes. A successful response with null data therefore yields
                    // Success holding a new plain Object, not an error.
                    return Result.Success(Any::class.java.newInstance())
                } catch (e: Exception) {
                    // Reached only if the reflective construction throws. The error carries the
                    // same code and message as the branch above, so the caller sees one case
                    // either way.
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
            }
        } catch (e: IOException) {
            // An IOException is logged three times: once with its stack, then its message and its
            // cause on separate lines.
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            KLLog.e("Exception cause: ${e.cause}")
            // A null exception message falls back to the fixed text. The original exception is
            // kept as the cause for callers that need more detail.
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            // JsonSyntaxException is Gson's parse failure. It gets a ParseError whose message is
            // left to that class's default.
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            // This is the class that kotlinx coroutine cancellation uses. It is caught before
            // Exception so it is rethrown to the caller, rather than reported as a NetworkError.
            KLLog.e("CancellationException message: " + "${e.message}", e)
            throw e
        } catch (e: Exception) {
            // Any other Exception also becomes a NetworkError with the same fallback text as the
            // IOException branch. Callers can tell the two apart only by the wrapped cause.
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.simpleName}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }

    }

    /**
     * 返回收货地址列表
     * @return Result 包含返回
     */
    suspend fun addressList(): Result<List<Address>> {
        // Same steps and catch order as addAddress; only the service call and the result type
        // differ. A change to the handling in one of the eight methods has to be repeated in all
        // of them.
        return try {
            val response = withContext(Dispatchers.IO) {
                // The getter builds a fresh proxy for this call.
                apiService.addressList()
            }
            KLLog.d("response:----" + response.toJson())
            if (!response.isSuccess) {
                return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
            }

            // An empty list in data counts as present, not null, so it is returned as Success with
            // no items. Only a missing data field goes to the fallback.
            response.data?.let {
                return Result.Success(it)
            } ?: run {
                // Missing data is only replaced by a new instance when an empty response fits the type
                if (!List::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
                try {
                    return Result.Success(List::class.java.newInstance() as List<Address>)
                } catch (e: Exception) {
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
            }
        } catch (e: IOException) {
            // An IOException thrown by the call inside withContext is rethrown out of withContext
            // into this coroutine and caught here.
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            // Logged at error level before rethrowing, so each cancellation that passes through
            // here leaves an error log line even though no request failed.
            KLLog.e("CancellationException message: " + "${e.message}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.simpleName}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }

    }

    /**
     * 返回区域列表
     * @return Result 包含返回
     */
    suspend fun cityTreeList(): Result<List<RegionTree>> {
        // Returns RegionTree items; apart from the element type, the handling matches addressList.
        return try {
            val response = withContext(Dispatchers.IO) {
                apiService.cityTreeList()
            }
            KLLog.d("response:----" + response.toJson())
            if (!response.isSuccess) {
                return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
            }

            // The contents of data are not inspected, so an empty top level still counts as
            // Success.
            response.data?.let {
                return Result.Success(it)
            } ?: run {
                // Missing data is only replaced by a new instance when an empty response fits the type
                if (!List::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
                try {
                    return Result.Success(List::class.java.newInstance() as List<RegionTree>)
                } catch (e: Exception) {
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
            }
        } catch (e: IOException) {
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            KLLog.e("Exception cause: ${e.cause}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            KLLog.e("JSON parsing failed", e)
            // response is declared inside the try, so none of the catch branches can report the
            // server's code.
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            KLLog.e("CancellationException message: " + "${e.message}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.simpleName}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }

    }

    /**
     * 返回默认收货地址
     * @return Result 包含返回
     */
    suspend fun defaultAddress(): Result<Address> {
        // Returns a single Address. Unlike the Any-typed methods, the null-data fallback here
        // succeeds only if ResDefaultEmpty is a subtype of Address and Address can be built
        // through an accessible no-argument constructor.
        return try {
            val response = withContext(Dispatchers.IO) {
                apiService.defaultAddress()
            }
            KLLog.d("response:----" + response.toJson())
            if (!response.isSuccess) {
                return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
            }

            response.data?.let {
                return Result.Success(it)
            } ?: run {
                // Missing data is only replaced by a new instance when an empty response fits the type
                if (!Address::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
                try {
                    // newInstance needs an accessible no-argument constructor. Without one it
                    // throws, and the catch below turns that into the same "Data is null" error.
                    return Result.Success(Address::class.java.newInstance())
                } catch (e: Exception) {
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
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
            KLLog.e("CancellationException message: " + "${e.message}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.simpleName}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }

    }

    /**
     * 删除收货地址
     * @param addressId addressId
     * @return Result 包含返回
     */
    suspend fun deleteAddress(addressId: Int): Result<Any> {
        // The id goes to the service with no range check, so 0 or a negative value is left for the
        // server to reject through isSuccess.
        return try {
            val response = withContext(Dispatchers.IO) {
                apiService.deleteAddress(addressId)
            }
            KLLog.d("response:----" + response.toJson())
            if (!response.isSuccess) {
                return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
            }

            response.data?.let {
                return Result.Success(it)
            } ?: run {
                // Missing data is only replaced by a new instance when an empty response fits the type
                if (!Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
                try {
                    // As in addAddress, a successful deletion with null data ends as Success
                    // holding a plain Object, so the returned value carries no fields.
                    return Result.Success(Any::class.java.newInstance())
                } catch (e: Exception) {
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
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
            KLLog.e("CancellationException message: " + "${e.message}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.simpleName}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }

    }

    /**
     * 修改地址
     * @param address 地址信息
     * @return Result 包含返回
     */
    suspend fun editAddress(address: RequestAddAddress): Result<Any> {
        // Sends the same RequestAddAddress type as addAddress. Which address changes depends only
        // on the contents of that request, since this method adds nothing to it.
        return try {
            val response = withContext(Dispatchers.IO) {
                apiService.editAddress(address)
            }
            KLLog.d("response:----" + response.toJson())
            if (!response.isSuccess) {
                // message wins over msg: code 500 with message "x" and msg "y" gives
                // BusinessError(500, "x").
                return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
            }

            response.data?.let {
                return Result.Success(it)
            } ?: run {
                // Missing data is only replaced by a new instance when an empty response fits the type
                if (!Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
                try {
                    return Result.Success(Any::class.java.newInstance())
                } catch (e: Exception) {
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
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
            KLLog.e("CancellationException message: " + "${e.message}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.simpleName}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }

    }

    /**
     * 获取区域列表
     * @return Result 包含返回
     */
    suspend fun provinceList(): Result<List<Region>> {
        // Returns Region items as a flat list, unlike the RegionTree items from cityTreeList. The
        // error handling is the same.
        return try {
            val response = withContext(Dispatchers.IO) {
                apiService.provinceList()
            }
            KLLog.d("response:----" + response.toJson())
            if (!response.isSuccess) {
                return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
            }

            response.data?.let {
                return Result.Success(it)
            } ?: run {
                // Missing data is only replaced by a new instance when an empty response fits the type
                if (!List::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
                try {
                    return Result.Success(List::class.java.newInstance() as List<Region>)
                } catch (e: Exception) {
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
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
            KLLog.e("CancellationException message: " + "${e.message}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.simpleName}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }

    }

    /**
     * 设置默认地址
     * @param addressId 地址id
     * @return Result 包含返回
     */
    suspend fun setDefaultAddress(addressId: Int): Result<Any> {
        // Passes only the id and caches nothing. A later defaultAddress call is what reflects the
        // change.
        return try {
            val response = withContext(Dispatchers.IO) {
                apiService.setDefaultAddress(addressId)
            }
            KLLog.d("response:----" + response.toJson())
            if (!response.isSuccess) {
                return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
            }

            response.data?.let {
                return Result.Success(it)
            } ?: run {
                // Missing data is only replaced by a new instance when an empty response fits the type
                if (!Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
                try {
                    // As with the other Any-typed methods, a successful response with null data
                    // ends here as Success holding a new Object.
                    return Result.Success(Any::class.java.newInstance())
                } catch (e: Exception) {
                    return Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                }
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
            KLLog.e("CancellationException message: " + "${e.message}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e.javaClass.simpleName}")
            // The class name is logged because the Result reports every exception in this branch
            // as NetworkError. The log is the only place the original exception type shows.
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }

    }

}
