package com.quanoto.street.infra.event.bus

/**
 * Posts [value] under the topic [name].
 */
fun postEvent(name: String, value: Any? = null) {
    name.postEvent(value)
}
