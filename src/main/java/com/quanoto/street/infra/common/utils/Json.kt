package com.quanoto.street.infra.common.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object Json {
    val gson: Gson = Gson()

    fun <T> fromJson(json: String, type: Type): T? = gson.fromJson<T>(json, type)
}
