package com.quanoto.street.infra.storage.sp

import com.quanoto.street.infra.storage.StorageManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * @see com.quanoto.street.infra.storage.sp.BooleanProperty
 */
class LongProperty(
    private val name: String,
    private val default: Long,
    private val commit: Boolean = true,
    private val user: Boolean = true
) : ReadWriteProperty<Preference, Long> {

    /**
     * Holds the last value written or read; getValue always reads prefs for the current key, including
     * changes made through Preference.setKeyValue on the same key.
     */
    var value: Long? = null

    operator override fun getValue(thisRef: Preference, property: KProperty<*>): Long {
        val uid = if (user) StorageManager.get.uid else ""
        val realKey = "$uid${name.ifBlank { "$uid${property.name}" }}"
        return thisRef.prefs.getLong(realKey, default).also { value = it }
    }

    operator override fun setValue(thisRef: Preference, property: KProperty<*>, value: Long) {
        this.value = value

        val uid = if (user) StorageManager.get.uid else ""
        val realKey = "$uid${name.ifBlank { "$uid${property.name}" }}"
        thisRef.prefs.edit().run {
            putLong(realKey, value)
            // commit() is the default here, and apply() is used when the delegate is built through
            // Preference.preference().
            if (commit) commit() else apply()
        }
    }
}
