package com.daltano.android.b2b2c.module.order.logistics

import android.content.Context
import com.quanoto.street.infra.common.kts.copyToClipboard

/** Puts [text] on the clipboard. */
fun Context.copyToBoard(text: String) = text.copyToClipboard()
