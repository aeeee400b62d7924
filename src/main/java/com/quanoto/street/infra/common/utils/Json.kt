package com.quanoto.street.infra.common.utils

import com.google.gson.Gson

object Json {
    val gson: Gson = Gson()
}
