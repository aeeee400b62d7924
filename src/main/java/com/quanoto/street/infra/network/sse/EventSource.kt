/*
 * An event-stream connection for an OkHttp Request, created through Factory and cancellable.
 */
package com.quanoto.street.infra.network.sse

import okhttp3.Request

interface EventSource {
    fun request(): Request

    fun cancel()

    fun interface Factory {
        fun newEventSource(request: Request, listener: EventSourceListener): EventSource
    }
}
