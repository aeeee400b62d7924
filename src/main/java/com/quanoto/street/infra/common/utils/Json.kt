/*
 * Holds one shared Gson and parses JSON by class or by generic Type, returning null instead of
 * throwing on bad input.
 */
package com.quanoto.street.infra.common.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object Json {
    val gson: Gson = Gson()

    /** Null when [json] does not parse. */
    fun <T> fromJson(json: String, clazz: Class<T>): T? = try {
        gson.fromJson(json, clazz)
    } catch (e: Exception) {
        null
    }

    fun <T> fromJson(json: String, type: Type): T? = try {
        gson.fromJson<T>(json, type)
    } catch (e: Exception) {
        null
    }
}
