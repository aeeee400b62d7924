/*
 * Private checks that compare event data with fixed marker strings such as "[DONE]".
 */
@file:JvmName("EventSourceListenerKt")

package com.quanoto.street.infra.network.sse

private fun isError(data: String): Boolean {
    return data == "error"
}

private fun isSensitive(data: String): Boolean {
    return data == "[SENSITIVE]"
}

private fun finish(data: String): Boolean {
    return data == "[DONE]"
}
