package com.quanoto.street.infra.storage.sp

import com.quanoto.street.infra.storage.StorageManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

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
 */class BooleanProperty(
    private val name: String,
    private val default: Boolean,
    private val commit: Boolean = true,
    private val user: Boolean = true
) : ReadWriteProperty<Preference, Boolean> {

    /**
     * Only used when user is false. User-scoped reads always go to prefs, so a change of uid takes
     * effect on the next read.
     */
    var value: Boolean? = null

    /**
     * The key is uid + name. For example, uid "42" and name "first_login" give "42first_login".
     * With user = false the key is the name alone.
     */
    operator override fun getValue(thisRef: Preference, property: KProperty<*>): Boolean {
        if (!user) {
            value?. let { return it }
        }

        val uid = if (user) StorageManager.get.uid else ""
        // a blank name falls back to the property name
        val realKey = "$uid${name.ifBlank { "$uid${property.name}" }}"
        return  thisRef.prefs.getBoolean(realKey, default)
    }

    operator override fun setValue(thisRef: Preference, property: KProperty<*>, value: Boolean) {
        if (!user) {
            this.value = value
        }

        val uid = if (user) StorageManager.get.uid else ""
        val realKey = "$uid${name.ifBlank { "$uid${property.name}" }}"
        thisRef.prefs.edit().run {
            putBoolean(realKey, value)
            // commit() writes synchronously and blocks, while apply() queues the write. The
            // constructor defaults to commit, but the preference() factories default to apply.
            if (commit) commit() else apply()
        }
    }
}
