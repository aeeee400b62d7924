/*
 * Holds the reply for one uploaded image: name, extension, size, type and url.
 */
package com.quanoto.street.deps.service.model.response

data class UploadImage(
    val extName: String,
    val fileName: String,
    val fileSize: Int,
    val type: String,
    val url: String
)
