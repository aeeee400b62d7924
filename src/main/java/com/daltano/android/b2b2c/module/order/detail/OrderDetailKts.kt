package com.daltano.android.b2b2c.module.order.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.street.infra.common.kts.copyToClipboard

/** The text shown, as a String. */
fun TextView.textStr(): String = text.toString()

/** At most the first [length] characters, or [default] for null. */
fun String?.subStr(length: Int, default: String): String = this?.take(length) ?: default

/** Hides every child of this bar, then shows (or keeps gone) the given [views]. */
fun ViewGroup.setVisibleOrGone(vararg views: View, visible: Boolean = true) {
    for (i in 0 until childCount) getChildAt(i).visibility = View.GONE
    views.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
}

/** Puts [text] on the clipboard. */
fun copyText(text: String) = text.copyToClipboard()
