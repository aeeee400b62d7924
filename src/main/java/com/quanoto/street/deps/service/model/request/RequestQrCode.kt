/*
 * QR code request holding mutable, required page and scene strings.
 */
package com.quanoto.street.deps.service.model.request

data class RequestQrCode(
    var page: String,
    var scene: String
)
