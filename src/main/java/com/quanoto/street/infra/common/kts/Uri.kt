package com.quanoto.street.infra.common.kts

import android.content.Context
import android.net.Uri
import android.util.Base64

/**
 * Base64 (one line, like [fileToBase64]) of the content behind this uri; throws when it cannot be read.
 */
fun Uri.uriToBase64(context: Context): String {
    val bytes = context.contentResolver.openInputStream(this)!!.use { it.readBytes() }
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}
