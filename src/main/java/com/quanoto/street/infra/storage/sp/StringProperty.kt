/*
 * Delegated String preference scoped per user: reads and writes use thisRef.prefs under a key
 * prefixed with StorageManager.get.uid when user is true, and the last written value is cached in
 * memory with its key.
 */
package com.quanoto.street.infra.storage.sp

import com.quanoto.street.infra.storage.StorageManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringProperty(
    private val name: String,
    private val default: String,
    private val commit: Boolean = true,
    private val user: Boolean = true
) : ReadWriteProperty<Preference, String> {

    /**
     * Once set, this cached value is returned by getValue without reading prefs, as long as the
     * uid has not changed since it was set.
     */
    var value: String? = null
    private var valueKey: String? = null

    override fun getValue(thisRef: Preference, property: KProperty<*>): String {
        val s = if (user) StorageManager.get.uid else ""
        // With uid "7" and name "city" the key is "7city"; a blank name falls back to the property
        // name.
        val key = s + name.ifBlank { s + property.name }
        if (valueKey == key) value?.run { return this }
        return thisRef.prefs.getString(key, default)!!
    }

    override fun setValue(thisRef: Preference, property: KProperty<*>, value: String) {
        this.value = value
        val s = if (user) StorageManager.get.uid else ""
        val key = s + name.ifBlank { s + property.name }
        this.valueKey = key
        thisRef.prefs.edit().run {
            putString(key, value)
            // commit writes synchronously, while apply queues the disk write.
            if (commit) {
                commit()
            } else {
                apply()
            }
        }
    }
}
