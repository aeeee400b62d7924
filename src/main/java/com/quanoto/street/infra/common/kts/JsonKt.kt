/*
 * Serializes any value to JSON text with the shared Gson.
 */
package com.quanoto.street.infra.common.kts

import com.quanoto.street.infra.common.utils.Json

fun Any?.toJson(): String = Json.gson.toJson(this)

/**
 * Both functions would be static toJson(Object) on the JVM without this name.
 */
@JvmName("valueToJson")
fun toJson(value: Any?): String = value.toJson()
