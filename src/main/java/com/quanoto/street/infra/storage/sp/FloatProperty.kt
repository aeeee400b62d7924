package com.quanoto.street.infra.storage.sp

import com.quanoto.street.infra.storage.StorageManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * @see com.quanoto.street.infra.storage.sp.BooleanProperty
 */
class FloatProperty(
    private val name: String,
    private val default: Float,
    private val commit: Boolean = false,
    private val user: Boolean = true
) : ReadWriteProperty<Preference, Float> {

    /**
     * Only setValue fills this. Once it is set, reads on this instance of a key that is not
     * user-scoped never reach prefs again; user-scoped keys are always read from prefs.
     */
    var value: Float? = null

    operator override fun getValue(thisRef: Preference, property: KProperty<*>): Float {
        if (!user) value?. let { return it }

        val uid = if (user) StorageManager.get.uid else ""
        val realKey = "$uid${name.ifBlank { "$uid${property.name}" }}"
        return thisRef.prefs.getFloat(realKey, default)
    }

    operator override fun setValue(thisRef: Preference, property: KProperty<*>, value: Float) {
        this.value = value

        val uid = if (user) StorageManager.get.uid else ""
        val realKey = "$uid${name.ifBlank { "$uid${property.name}" }}"
        thisRef.prefs.edit().run {
            putFloat(realKey, value)
            // Defaults to apply(), so the cached value is visible before the disk write finishes.
            if (commit) commit() else apply()
        }
    }
}
