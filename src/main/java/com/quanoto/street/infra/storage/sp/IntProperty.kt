/*
 * Int property delegate backed by a Preference's SharedPreferences: reads and writes use a key
 * made of an optional user id prefix and the name, and keys that are not user-scoped can be served
 * from memory.
 */
package com.quanoto.street.infra.storage.sp

import com.quanoto.street.infra.storage.StorageManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * @see com.quanoto.street.infra.storage.sp.BooleanProperty
 */
class IntProperty(
    private val name: String,
    private val default: Int,
    private val commit: Boolean = true,
    private val user: Boolean = true
) : ReadWriteProperty<Preference, Int> {

    /**
     * This cache is used only when user is not set. Only setValue fills
     * it.
     */
    var value: Int? = null

    operator override fun getValue(thisRef: Preference, property: KProperty<*>): Int {
        // For a key that is not user-scoped and was set through this delegate, prefs is skipped,
        // so writes to that key made elsewhere are not seen.
        if (!user) value?.let { return it }

        val uid = if (user) StorageManager.get.uid else ""
        // With uid "42" and name "level" the key is "42level"; with user false it is "level".
        val realKey = "$uid${name.ifBlank { "$uid${property.name}" }}"
        return thisRef.prefs.getInt(realKey, default)
    }

    operator override fun setValue(thisRef: Preference, property: KProperty<*>, value: Int) {
        this.value = value

        val uid = if (user) StorageManager.get.uid else ""
        val realKey = "$uid${name.ifBlank { "$uid${property.name}" }}"
        thisRef.prefs.edit().run {
            putInt(realKey, value)
            // commit() writes synchronously; apply() writes to disk in the background.
            if (commit) commit() else apply()
        }
    }
}
