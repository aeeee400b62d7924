/*
 * Builds event sources that add an Accept: text/event-stream header when the request has none,
 * then connect a RealEventSource through the given Call.Factory. processResponse instead hands an
 * already received response to a new RealEventSource.
 */
package com.quanoto.street.infra.network.sse

import com.quanoto.street.infra.network.sse.internal.RealEventSource
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Response

object EventSources {
    @JvmStatic
    @Deprecated("Use createFactory(Call.Factory)")
    fun createFactory(client: OkHttpClient): EventSource.Factory = createFactory(client as Call.Factory)

    @JvmStatic
    fun createFactory(callFactory: Call.Factory): EventSource.Factory {
        return EventSource.Factory { request, listener ->
            request
                .run {
                    // An existing Accept header is kept as is, so callers can ask for another
                    // type.
                    if (header("Accept") == null) {
                        newBuilder().addHeader("Accept", "text/event-stream").build()
                    } else {
                        this
                    }
                }
                .let { realRequest -> RealEventSource(realRequest, listener).apply { connect(callFactory) } }
        }
    }

    @JvmStatic
    fun processResponse(
        response: Response,
        listener: EventSourceListener
    ) {
        val realEventSource = RealEventSource(response.request, listener)
        realEventSource.processResponse(response)
    }
}
