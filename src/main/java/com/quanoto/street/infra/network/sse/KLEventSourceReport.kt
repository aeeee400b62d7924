/*
 * Holds agent and path details plus a start time in milliseconds.
 */
package com.quanoto.street.infra.network.sse

class KLEventSourceReport(
    val agentId: String? = null,
    val agentName: String? = null,
    val path: String = "",
    val start: Long = System.currentTimeMillis(),
)
