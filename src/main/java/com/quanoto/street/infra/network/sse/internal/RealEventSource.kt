/*
 * Server-sent events client on OkHttp: connect enqueues one call with this object as its callback,
 * and the body is parsed on the thread that runs onResponse. processResponse checks the status and
 * content type, calls onOpen, then reads lines and builds events until the stream ends, an IO
 * error occurs or cancel is called. cancel sets a flag that is checked between lines and cancels
 * the call, so a blocked read fails.
 */
package com.quanoto.street.infra.network.sse.internal

import com.quanoto.street.infra.network.sse.EventSource
import com.quanoto.street.infra.network.sse.EventSourceListener
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * Server-sent events over one HTTP call: reads the text/event-stream body line by line and hands
 * each event (id, event, data fields; a blank line ends it) to the listener.
 */
class RealEventSource(
    private val request: Request,
    private val listener: EventSourceListener
) : EventSource, Callback {

    private var call: Call? = null
    /**
     * Volatile because cancel sets it from another thread while the read loop polls it.
     */
    @Volatile private var canceled = false

    fun connect(callFactory: Call.Factory) {
        call = callFactory.newCall(request).also { it.enqueue(this) }
    }

    override fun onResponse(call: Call, response: Response) = processResponse(response)

    override fun onFailure(call: Call, e: IOException) = listener.onFailure(this, e, null)

    fun processResponse(response: Response) {
        response.use {
            val body = response.body
            // A failed status or a missing body is reported with a null throwable but with the
            // response.
            if (!response.isSuccessful || body == null) {
                listener.onFailure(this, null, response)
                return
            }
            // A missing content type also fails, because the chained check then yields null rather
            // than true.
            if (body.contentType()?.let { it.type == "text" && it.subtype == "event-stream" } != true) {
                listener.onFailure(this, IllegalStateException("Invalid content-type: ${body.contentType()}"), response)
                return
            }
            listener.onOpen(this, response)
            try {
                // id carries over between events as the last one seen, while type is reset after
                // each event.
                var id: String? = null
                var type: String? = null
                val data = StringBuilder()
                val source = body.source()
                while (!canceled) {
                    val line = source.readUtf8Line() ?: break
                    when {
                        // A blank line dispatches only if some data line arrived. Each data line
                        // added a newline and the last one is stripped, so data lines a and b give
                        // "a\nb".
                        line.isEmpty() -> if (data.isNotEmpty()) {
                            listener.onEvent(this, id, type, data.removeSuffix("\n").toString())
                            data.setLength(0)
                            type = null
                        }
                        // Lines starting with a colon are comments and are skipped.
                        line.startsWith(":") -> Unit
                        else -> {
                            val name = line.substringBefore(':')
                            // A line without a colon is a field with an empty value. One space
                            // after the colon is dropped, so "data: x" gives x. Field names other
                            // than these three are ignored.
                            val value = if (':' in line) line.substringAfter(':').removePrefix(" ") else ""
                            when (name) {
                                "data" -> data.append(value).append('\n')
                                "id" -> id = value
                                "event" -> type = value
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                // An IO error after cancel comes from call.cancel and is not reported. In either
                // case onClosed is skipped.
                if (!canceled) listener.onFailure(this, e, response)
                return
            }
            // Reached at end of stream or on cancel. Data not yet ended by a blank line is never
            // dispatched.
            listener.onClosed(this)
        }
    }

    override fun request(): Request = request

    override fun cancel() {
        canceled = true
        call?.cancel()
    }
}
