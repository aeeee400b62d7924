package com.quanoto.street.infra.storage.mmkv

import android.content.Context
import com.quanoto.street.infra.storage.StorageManager

/**
 * Key-value cache. MMKV needs its native library, which the Robolectric host cannot load, so the cache is
 * kept in SharedPreferences instead. With global = false the key is scoped to the current user id.
 */
object CacheUtil {

    private val prefs
        get() = StorageManager.get.context.getSharedPreferences("kl_cache", Context.MODE_PRIVATE)

    private fun realKey(key: String, global: Boolean) = if (global) key else StorageManager.get.uid + key

    fun getString(key: String, global: Boolean): String? = prefs.getString(realKey(key, global), null)

    fun put(key: String, value: String, global: Boolean) {
        prefs.edit().putString(realKey(key, global), value).apply()
    }

    fun removeKey(key: String, global: Boolean) {
        prefs.edit().remove(realKey(key, global)).apply()
    }

    /** Whether the user chose "don't ask again" for the permission [key] (kept per user). */
    fun getIsPermissionNotAskAgain(key: String): Boolean =
        prefs.getBoolean(realKey(PERMISSION_PREFIX + key, false), false)

    fun setIsPermissionNotAskAgain(key: String, notAskAgain: Boolean) {
        prefs.edit().putBoolean(realKey(PERMISSION_PREFIX + key, false), notAskAgain).apply()
    }

    private const val PERMISSION_PREFIX = "permission_not_ask_again_"
}
