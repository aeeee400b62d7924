/*
 * Callbacks for an event stream's open, each event, close and failure, all empty by default so
 * subclasses override only what they need.
 */
package com.quanoto.street.infra.network.sse

import okhttp3.Response

abstract class EventSourceListener {
    open fun onOpen(eventSource: EventSource, response: Response) {}

    open fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {}

    open fun onClosed(eventSource: EventSource) {}

    open fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {}

    private fun report(report: KLEventSourceReport, code: Int, msg: String) {
        val finish = System.currentTimeMillis()
        val time = finish - report.start
    }
}
