/*
 * Holds one status entry with its time, both as plain strings.
 */
package com.quanoto.street.deps.service.model.response

data class Logistics(
    val status: String,
    val time: String
)
