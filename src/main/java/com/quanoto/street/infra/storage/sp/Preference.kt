/*
 * Gives an implementer, who supplies only context, a SharedPreferences file named after the app
 * package, plus factories for the typed property delegates and direct getters and setters. The
 * direct methods build keys the same way a delegate with a non-blank name does: the uid from
 * StorageManager when user is true, followed by the key with no separator. So a value stored
 * through one path can be read through the other.
 */
package com.quanoto.street.infra.storage.sp

import android.content.Context
import android.content.SharedPreferences
import com.quanoto.street.infra.storage.StorageManager

/**
 * usage:
 *
 * ```
 * class Preference(context: Context) : Preference by EIPreference(context) {
 *     example 1:
 *     private var test: Boolean by BooleanProperty("Preference.key", false)
 *
 *     example 2:
 *     private var test: Boolean by BooleanProperty("Preference.key", false, commit = true)
 *
 *     example 3:
 *     private var test: Boolean by BooleanProperty(TAG_TEST, false)
 *
 *     instance:
 *     fun demo() {
 *          val a = test
 *
 *          test = true
 *     }
 * }
 * ```
 */interface Preference {
    val context: Context
    val fileName: String
        get() = context.packageName + "_preferences"
    /**
     * A getter rather than a stored field, so each access asks context for the file again.
     */
    val prefs: SharedPreferences
        get() = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)


    /**
     * These factories default commit to false, so their delegates use apply(), whereas the
     * BooleanProperty, IntProperty and LongProperty constructors default commit to true.
     */
    fun preference(name: String, default: Boolean, commit: Boolean = false, user: Boolean = true): BooleanProperty =
        BooleanProperty(name, default, commit, user)
    fun preference(name: String, default: Float, commit: Boolean = false, user: Boolean = true): FloatProperty =
        FloatProperty(name, default, commit, user)
    fun preference(name: String, default: Int, commit: Boolean = false, user: Boolean = true): IntProperty =
        IntProperty(name, default, commit, user)
    fun preference(name: String, default: Long, commit: Boolean = false, user: Boolean = true): LongProperty =
        LongProperty(name, default, commit, user)
    fun preference(name: String, default: String = "", commit: Boolean = false, user: Boolean = true): StringProperty =
        StringProperty(name, default, commit, user)



    /**
     * A missing key returns 0; uid "42" and key "score" read "42score".
     */
    fun getLongValue(key: String, user: Boolean = true): Long {
        val uid = if (user) StorageManager.get.uid else ""
        val realKey = "$uid${key}"
        return prefs.getLong(realKey, 0);
    }


    /**
     * Uses apply(), so the write may not be on disk when this returns; a LongProperty on the same
     * key sees it on its next read, since LongProperty reads prefs each time.
     */
    fun setKeyValue(key: String, value: Long, user: Boolean = true) {
        val uid = if (user) StorageManager.get.uid else ""
        val realKey = "$uid${key}"
        val editor = prefs.edit()
        editor.putLong(realKey, value)
        editor.apply()
    }


    fun getKeyValue(key: String, user: Boolean = true): String {
        val uid = if (user) StorageManager.get.uid else ""
        val realKey = "$uid${key}"
        // A missing key yields the empty string.
        return prefs.getString(realKey, "")!!;
    }


    fun setKeyValue(key: String, value: String, user: Boolean = true) {
        val uid = if (user) StorageManager.get.uid else ""
        val realKey = "$uid${key}"
        val editor = prefs.edit()
        editor.putString(realKey, value)
        editor.apply()
    }

    /**
     * Also apply() only, unlike BooleanProperty, which commits by default.
     */
    fun setBooleanValue(key: String, value: Boolean, user: Boolean = true) {
        val uid = if (user) StorageManager.get.uid else ""
        val realKey = "$uid${key}"
        val editor = prefs.edit()
        editor.putBoolean(realKey, value)
        editor.apply()
    }

    /**
     * Unlike getLongValue and getKeyValue, a missing key here defaults to true unless defValue
     * says otherwise.
     */
    fun getBooleanValue(key: String, user: Boolean = true, defValue: Boolean = true): Boolean {
        val uid = if (user) StorageManager.get.uid else ""
        val realKey = "$uid${key}"
        return prefs.getBoolean(realKey, defValue);
    }


}
