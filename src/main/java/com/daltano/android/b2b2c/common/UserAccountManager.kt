/*
 * Keeps the logged-in user in memory and persists it as JSON in two stores: a cache entry keyed by
 * the current environment, and AppSp.userInfo. getUserInfo loads the user lazily, preferring the
 * cache, and on success calls dispatchUserInfo to push the token into the shared Retrofit headers
 * and the uid into storage. updateLoginUserInfo writes both stores and posts an update event,
 * while logout clears everything and posts LOGIN_OUT.
 */
package com.daltano.android.b2b2c.common

import android.util.Log
import com.daltano.android.b2b2c.StreetApplication
import com.daltano.android.b2b2c.module.account.login.DefaultLoginActivity
import com.quanoto.street.deps.service.model.response.LoginUserInfo
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.event.bus.postEvent
import com.quanoto.street.infra.log.KLLog
import com.quanoto.street.infra.network.RetrofitClient
import com.quanoto.street.infra.storage.StorageManager
import com.quanoto.street.infra.storage.mmkv.CacheUtil
import com.quanoto.street.infra.storage.sp.AppSp
import com.quanoto.street.infra.common.utils.Json

object UserAccountManager {
    var currentUser: LoginUserInfo? = null

    fun logout(openLoginPage: Boolean = true) {
        Log.d("AccountManager", "Logout and clear data")
        currentUser = null
        AppSp.userInfo = ""
        // The key includes App._env, so a user saved under one environment is not found under
        // another.
        CacheUtil.removeKey("KEY_PUBLIC_USER_INFO${App._env}", true)

        postEvent("LOGIN_OUT")
        if (openLoginPage) {
            // Starts from the application context, so StreetApplication.instance must already be
            // set.
            DefaultLoginActivity.start(StreetApplication.instance)
        }
    }

    fun getUserInfo(): LoginUserInfo? {
        if (currentUser == null) {
            val cacheInfoStr = CacheUtil.getString(
                "KEY_PUBLIC_USER_INFO${App._env}", true
            )
            // If the cache entry is missing, the AppSp copy is used instead; an empty string there
            // parses to null and leaves currentUser null.
            val userContent = cacheInfoStr ?: AppSp.userInfo
            // Parse failures are caught and give null, so the next call tries loading again.
            currentUser = try {
                Json.gson.fromJson(userContent, LoginUserInfo::class.java)?.also {
                    dispatchUserInfo(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return currentUser
    }

    fun updateLoginUserInfo(userInfo: LoginUserInfo) {
        val userContent = userInfo.toJson()
        AppSp.userInfo = userContent
        CacheUtil.put("KEY_PUBLIC_USER_INFO${App._env}", userContent, true)

        dispatchUserInfo(userInfo)

        currentUser = userInfo

        postEvent("UPDATE_USER_INFO", userInfo)
        KLLog.d("ChatAc: updateLoginUserInfo-------" + userInfo.toJson())
    }

    /**
     * dispatch user Token header to Owner and User-Id to storage
     */
    fun dispatchUserInfo(userInfo: LoginUserInfo) {
        KLLog.d("dispatchUserInfo")
        val userId = userInfo?.id.toString()

        RetrofitClient.owner.updateHeader(mapOf(Pair("Authori-zation", userInfo?.token.toString())))

        StorageManager.get.setUid(userId)
    }

    /**
     * Reads only the in-memory user without loading it, so it is false until getUserInfo or an
     * update has run.
     */
    val isAuthWechat: Boolean
        get() = currentUser?.hasAuthWechat == true

    /**
     * 用户状态基类
     */
    sealed class UserState {
        data class LoggedIn(
            val token: String,
            val userId: String
        ) : UserState()

        object LoggedOut : UserState()
    }
}
