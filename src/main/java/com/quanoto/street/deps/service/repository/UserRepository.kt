/*
 * Wraps the user endpoints of UserApiService in suspend functions that all follow one path: get a
 * service from the shared Retrofit client, send the request, log the decoded envelope, then map it
 * to a Result using its success flag and its data field. The class holds no state of its own, so
 * its methods need no particular call order. The only shared inputs it reads are the Retrofit
 * instance, the environment flag in App and the dev base URL, and only wechatCodeForToken reads
 * the last two. Thrown failures are sorted by exception type into network, parse or business
 * errors. wechatCodeForToken instead returns the token record directly and lets its exceptions
 * reach the caller.
 */
package com.quanoto.street.deps.service.repository

import com.google.gson.JsonSyntaxException
import com.quanoto.street.deps.service.api.UserApiService
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.request.RequestBindPhone
import com.quanoto.street.deps.service.model.request.RequestBindPhoneVerCode
import com.quanoto.street.deps.service.model.request.RequestBindWechatAuth
import com.quanoto.street.deps.service.model.request.RequestEditUserInfo
import com.quanoto.street.deps.service.model.request.RequestPwdLogin
import com.quanoto.street.deps.service.model.request.RequestSendVerCode
import com.quanoto.street.deps.service.model.request.RequestVerCodeLogin
import com.quanoto.street.deps.service.model.request.RequestWechatBindPhone
import com.quanoto.street.deps.service.model.request.RequestWechatLogin
import com.quanoto.street.deps.service.model.response.LoginUserInfo
import com.quanoto.street.deps.service.model.response.PlatformCSInfo
import com.quanoto.street.deps.service.model.response.ResDefaultEmpty
import com.quanoto.street.deps.service.model.response.StateOrderCount
import com.quanoto.street.deps.service.model.response.UserInfo
import com.quanoto.street.deps.service.model.response.WechatTokenInfo
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.log.KLLog
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.network.RetrofitClient
import com.quanoto.street.infra.network.config.MultiBaseUrlRepository
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for account, login and binding calls. Every method except wechatCodeForToken runs its
 * request on Dispatchers.IO and throws only to pass on cancellation. The outcome comes back as Result.Success, or as
 * Result.Error carrying a StatusCodeException that names the kind of failure.
 */
class UserRepository : BaseRepository() {

    /**
     * Taken from the shared Retrofit instance at each call, so a new base URL reaches it.
     */
    val apiService: UserApiService get() =
        RetrofitClient.owner.getInstance().create(UserApiService::class.java)

    /**
     * Sets the pattern that every Result-returning method below repeats; they differ in the
     * endpoint, its argument and the result type T. There are three outcomes. Success with data
     * gives Success(data). Success without data gives a reflectively built T only when
     * ResDefaultEmpty is T or a subtype of T and the build succeeds; otherwise it is a
     * BusinessError. A non-success envelope gives a BusinessError. Here T is Any.
     */
    suspend fun bindPhoneVerifyNew(phone: RequestBindPhone): Result<Any> {
        return try {
            // apiService is read inside the IO block, so the Retrofit lookup and service creation
            // also run on the IO dispatcher; only the response leaves the block.
            val response = withContext(Dispatchers.IO) { apiService.bindPhoneVerifyNew(phone) }
            // Serialises the whole envelope back to JSON for the debug log on every response,
            // failed ones included, so the log line grows with the payload.
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                // Non-null data is returned as it is, and the cast to Any cannot fail. A null data
                // field falls through to the run block.
                response.data?.let { data -> Result.Success(data as Any) } ?: run {
                    // isAssignableFrom asks whether ResDefaultEmpty could stand in for the
                    // declared result type. Every class is assignable to Any, so for Any this test
                    // always passes.
                    if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            // Any::class.java is java.lang.Object, which has a public no-argument
                            // constructor, so the success value here is a plain Object with no
                            // fields.
                            Result.Success(Any::class.java.newInstance() as Any)
                        } catch (e: Exception) {
                            // Runs only if the reflective construction throws. The server message
                            // is kept if there is one; otherwise the fixed text is used.
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                }
            } else {
                // The failure envelope prefers message, then msg, then the fixed text; the
                // null-data branches above look only at message. Example: with message null and
                // msg set to "expired", the error carries "expired"; with both null it carries
                // "Request failed". response.code is passed through unchanged.
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
            }
        } catch (e: IOException) {
            // Transport failures such as a timeout or a dropped connection arrive as IOException,
            // since socket timeouts subclass it. They become NetworkError, with a fixed fallback
            // text when the exception has no message.
            KLLog.e("Network IOException occurred", e)
            KLLog.e("Exception message: ${e.message}")
            KLLog.e("Exception cause: ${e.cause}")
            // The exception itself is passed as the cause, so whoever handles the Error can still
            // reach the original stack trace.
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        } catch (e: JsonSyntaxException) {
            // Gson reports malformed or mistyped JSON as JsonSyntaxException, which is a runtime
            // exception and not an IOException. It therefore needs its own clause ahead of the
            // generic one to come out as ParseError rather than NetworkError.
            KLLog.e("JSON parsing failed", e)
            // ParseError is given only the cause, by name, so its other parameters keep their
            // defaults.
            Result.Error(StatusCodeException.ParseError(cause = e))
        } catch (e: CancellationException) {
            // This is java.util.concurrent.CancellationException, which
            // kotlinx.coroutines.CancellationException aliases on the JVM. Cancelling the calling
            // coroutine during the request therefore lands here. It is rethrown after logging, so
            // the cancellation reaches the caller rather than an Error value.
            KLLog.e("CancellationException message: ${e.message}", e)
            throw e
        } catch (e: Exception) {
            // Everything else, such as a runtime exception thrown by the service call, takes the
            // same NetworkError shape as an IOException. Callers cannot tell the two apart by
            // type; the logged class name is the only sign of which one occurred.
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }
    
    /**
     * Takes no argument and follows the flow of bindPhoneVerifyNew with T as Any, so a successful
     * envelope whose data is null becomes Success(Object()).
     */
    suspend fun bindPhoneVerifyOld(): Result<Any> {
        return try {
            // The request carries no body from this side, so the result depends only on what the
            // server associates with the current session.
            val response = withContext(Dispatchers.IO) { apiService.bindPhoneVerifyOld() }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                response.data?.let { data -> Result.Success(data as Any) } ?: run {
                    if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            Result.Success(Any::class.java.newInstance() as Any)
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                }
            } else {
                // A non-success reply keeps the server's code, so callers can branch on
                // BusinessError.code instead of parsing the message text.
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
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
            // Same rethrow as in bindPhoneVerifyNew. This clause must stay above the Exception
            // clause: Kotlin takes the first catch that matches, and the generic one would turn a
            // cancellation into an Error value.
            KLLog.e("CancellationException message: ${e.message}", e)
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }
    
    /**
     * Sends the auth object unchanged. With T as Any, callers get either the server's data object
     * as deserialised or a bare Object when data is absent, so they need to check its type before
     * using it.
     */
    suspend fun bindWechatAuth(auth: RequestBindWechatAuth): Result<Any> {
        return try {
            val response = withContext(Dispatchers.IO) { apiService.bindWechatAuth(auth) }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                // The Any cast accepts whatever type the deserialiser produced for data, so
                // nothing about its shape is checked at this point.
                response.data?.let { data -> Result.Success(data as Any) } ?: run {
                    if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            Result.Success(Any::class.java.newInstance() as Any)
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                }
            } else {
                // Example: a rejected envelope with message "bound" reports
                // BusinessError(response.code, "bound"); msg is not read when message is present.
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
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
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }
    
    /**
     * Posts the edited fields exactly as given, with no field checked here. Success is reported
     * both with and without data, since T is Any.
     */
    suspend fun editUserInfo(info: RequestEditUserInfo): Result<Any> {
        return try {
            // One request per call; nothing is retried, so a NetworkError means this single
            // attempt failed.
            val response = withContext(Dispatchers.IO) { apiService.editUserInfo(info) }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                response.data?.let { data -> Result.Success(data as Any) } ?: run {
                    if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            Result.Success(Any::class.java.newInstance() as Any)
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                }
            } else {
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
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
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }
    
    /**
     * Requests a verification code for binding, with the request object passed on unchanged. Its
     * Result follows the Any rules, so an empty success is Success(Object()).
     */
    suspend fun getBindPhoneVerCode(code: RequestBindPhoneVerCode): Result<Any> {
        return try {
            // The code request goes out once per call; this class adds no throttling or cooldown
            // between repeated calls.
            val response = withContext(Dispatchers.IO) { apiService.getBindPhoneVerCode(code) }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                response.data?.let { data -> Result.Success(data as Any) } ?: run {
                    if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            Result.Success(Any::class.java.newInstance() as Any)
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                }
            } else {
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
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
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

    /**
     * The first method here with a concrete T. A null data field becomes a success only if
     * ResDefaultEmpty is PlatformCSInfo or a subclass of it and newInstance can build one;
     * otherwise the caller gets a BusinessError with the server message or "Data is null".
     */
    suspend fun getPlatformCSInfo(): Result<PlatformCSInfo> {
        return try {
            val response = withContext(Dispatchers.IO) { apiService.getPlatformCSInfo() }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                // The cast is checked at run time. If data holds another type, the
                // ClassCastException is caught by the generic clause below and reported as
                // NetworkError.
                response.data?.let { data -> Result.Success(data as PlatformCSInfo) } ?: run {
                    if (PlatformCSInfo::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            // Class.newInstance needs an accessible no-argument constructor. A
                            // Kotlin class whose primary constructor has parameters without
                            // defaults has none, so this throws and the catch turns it into a
                            // BusinessError.
                            Result.Success(PlatformCSInfo::class.java.newInstance() as PlatformCSInfo)
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }
                    } else {
                        // Example: a success envelope with data null and message null ends here as
                        // BusinessError(response.code, "Data is null") whenever the assignability
                        // test above fails.
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                }
            } else {
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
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
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

    /**
     * Sends the WeChat login request and returns LoginUserInfo. The null-data rule of
     * getPlatformCSInfo applies, with LoginUserInfo as T.
     */
    suspend fun loginByWechat(login: RequestWechatLogin): Result<LoginUserInfo> {
        return try {
            val response = withContext(Dispatchers.IO) { apiService.loginByWechat(login) }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                // A successful login returns the deserialised LoginUserInfo as it is; this class
                // stores nothing from it.
                response.data?.let { data -> Result.Success(data as LoginUserInfo) } ?: run {
                    if (LoginUserInfo::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            Result.Success(LoginUserInfo::class.java.newInstance() as LoginUserInfo)
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                }
            } else {
                // response.code is carried unchanged, so a caller can branch on the server code
                // from the BusinessError without seeing the envelope.
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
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
            // Rethrown so that leaving a screen during login cancels the coroutine instead of
            // delivering a NetworkError.
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }
    
    /**
     * Takes no argument and T is Any. The method only sends the request; nothing local is cleared
     * here on Success or on Error.
     */
    suspend fun logoff(): Result<Any> {
        return try {
            val response = withContext(Dispatchers.IO) { apiService.logoff() }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                response.data?.let { data -> Result.Success(data as Any) } ?: run {
                    if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            Result.Success(Any::class.java.newInstance() as Any)
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                }
            } else {
                // Failure keeps the server's code and text, so a refused logoff is told apart from
                // a network problem, which is a NetworkError.
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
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
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

    /**
     * Same flow as logoff with its own endpoint. The Result reflects only the server reply, and
     * this class keeps no session data to reset.
     */
    suspend fun logout(): Result<Any> {
        return try {
            val response = withContext(Dispatchers.IO) { apiService.logout() }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                response.data?.let { data -> Result.Success(data as Any) } ?: run {
                    if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            Result.Success(Any::class.java.newInstance() as Any)
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                }
            } else {
                // Example: an envelope that fails with both message and msg null reports
                // BusinessError(response.code, "Request failed").
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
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
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }
    
    /**
     * Returns StateOrderCount. With data null the result is an error unless ResDefaultEmpty is
     * StateOrderCount or a subtype and can be built reflectively.
     */
    suspend fun orderNum(): Result<StateOrderCount> {
        return try {
            val response = withContext(Dispatchers.IO) { apiService.orderNum() }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                response.data?.let { data -> Result.Success(data as StateOrderCount) } ?: run {
                    // The test looks at the declared class, not at the response, so for a given T
                    // the empty-data outcome is the same on every call.
                    if (StateOrderCount::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            // If this succeeds, every field of the count holds whatever its
                            // no-argument constructor sets, not values from the server.
                            Result.Success(StateOrderCount::class.java.newInstance() as StateOrderCount)
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                }
            } else {
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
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
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }
    
    /**
     * Sends the login object unchanged; no trimming or other change to its fields happens here.
     * The result is LoginUserInfo under the same null-data rule as loginByWechat.
     */
    suspend fun pwdLogin(login: RequestPwdLogin): Result<LoginUserInfo> {
        return try {
            val response = withContext(Dispatchers.IO) { apiService.pwdLogin(login) }
            // The debug log serialises the whole envelope, which for this call includes the
            // returned LoginUserInfo.
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                response.data?.let { data -> Result.Success(data as LoginUserInfo) } ?: run {
                    if (LoginUserInfo::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            Result.Success(LoginUserInfo::class.java.newInstance() as LoginUserInfo)
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                }
            } else {
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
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
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }
    
    /**
     * phone is wrapped in RequestSendVerCode as given; no format or emptiness check happens here.
     * Null data on success yields Success(Object()).
     */
    suspend fun sendVerCode(phone: String): Result<Any> {
        return try {
            // RequestSendVerCode is built inside the IO block, so each call sends a new request
            // object holding the phone string.
            val response = withContext(Dispatchers.IO) { apiService.sendVerCode(RequestSendVerCode(phone)) }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                response.data?.let { data -> Result.Success(data as Any) } ?: run {
                    if (Any::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            Result.Success(Any::class.java.newInstance() as Any)
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                }
            } else {
                // Example: a non-success envelope with message "busy" yields
                // BusinessError(response.code, "busy"), and msg is ignored because message is
                // preferred.
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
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
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }
    
    /**
     * Takes no argument and returns UserInfo under the same null-data rule as getPlatformCSInfo.
     */
    suspend fun userInfo(): Result<UserInfo> {
        return try {
            val response = withContext(Dispatchers.IO) { apiService.userInfo() }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                // A ClassCastException here, if data is not a UserInfo, ends up as NetworkError
                // through the generic clause, not as ParseError.
                response.data?.let { data -> Result.Success(data as UserInfo) } ?: run {
                    if (UserInfo::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            Result.Success(UserInfo::class.java.newInstance() as UserInfo)
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                }
            } else {
                // The fallback order matches the other methods: message, then msg, then "Request
                // failed".
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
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
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }
    
    /**
     * Same flow as pwdLogin, using the verification-code login request, and it yields the same
     * LoginUserInfo result shape.
     */
    suspend fun verCodeLogin(login: RequestVerCodeLogin): Result<LoginUserInfo> {
        return try {
            val response = withContext(Dispatchers.IO) { apiService.verCodeLogin(login) }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                // A login result is delivered only when data is present, unless ResDefaultEmpty
                // passes the LoginUserInfo assignability test below.
                response.data?.let { data -> Result.Success(data as LoginUserInfo) } ?: run {
                    if (LoginUserInfo::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            Result.Success(LoginUserInfo::class.java.newInstance() as LoginUserInfo)
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                }
            } else {
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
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
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }
    
    /**
     * Returns LoginUserInfo rather than Any, unlike bindPhoneVerifyNew. A successful envelope must
     * therefore carry data, unless ResDefaultEmpty passes the assignability test for
     * LoginUserInfo.
     */
    suspend fun wechatBindingPhone(phone: RequestWechatBindPhone): Result<LoginUserInfo> {
        return try {
            val response = withContext(Dispatchers.IO) { apiService.wechatBindingPhone(phone) }
            KLLog.d("response:----${response.toJson()}")
            if (response.isSuccess()) {
                response.data?.let { data -> Result.Success(data as LoginUserInfo) } ?: run {
                    if (LoginUserInfo::class.java.isAssignableFrom(ResDefaultEmpty::class.java)) {
                        try {
                            Result.Success(LoginUserInfo::class.java.newInstance() as LoginUserInfo)
                        } catch (e: Exception) {
                            Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                        }
                    } else {
                        Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: "Data is null"))
                    }
                }
            } else {
                // The server's code is carried unchanged here as well, so callers can tell
                // business refusals apart by code.
                Result.Error(StatusCodeException.BusinessError(response.code, response.message ?: response.msg ?: "Request failed"))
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
            throw e
        } catch (e: Exception) {
            KLLog.e("Unexpected exception occurred", e)
            KLLog.e("Exception type: ${e::class.java.name}")
            KLLog.e("Exception message: ${e.message}")
            Result.Error(StatusCodeException.NetworkError(e.message ?: "网络连接异常", e))
        }
    }

    /**
     * Unlike the other methods it builds no Result. It has no try block and no withContext, so the
     * call is made in the caller's coroutine context without a switch to Dispatchers.IO. Any
     * exception, cancellation and network errors included, reaches the caller unchanged, and
     * nothing is logged.
     */
    suspend fun wechatCodeForToken(appId: String, secret: String, code: String): WechatTokenInfo {
        // The four entries are passed to the service together with the url. appId, secret and code
        // go in unchanged.
        val map = HashMap<String, String>()
        map["appid"] = appId
        map["secret"] = secret
        map["code"] = code
        // grant_type is the same fixed value on every call, whatever the arguments are.
        map["grant_type"] = "authorization_code"
        // In the dev environment the exchange goes to the dev server, like every other call.
        val url = if (App._env == App.EnvConstant.ENV_DEV) {
            // trimEnd removes every trailing slash before the path is appended, so a base ending
            // in one slash or several still gets a single separator; for example "host/" and
            // "host//" both become "host/sns/oauth2/access_token".
            MultiBaseUrlRepository.baseUrl.trimEnd('/') + "/sns/oauth2/access_token"
        } else "https://api.weixin.qq.com/sns/oauth2/access_token"
        // apiService is read at this point, so the Retrofit instance current at call time is used.
        // The url computed above is passed as an argument alongside the map.
        return apiService.wechatCodeForToken(url, map)
    }
}
