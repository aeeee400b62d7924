/*
 * Wraps a single code string as an immutable value.
 */
package com.quanoto.street.deps.service.model.response

data class QrCode(val code: String)
