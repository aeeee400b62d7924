/*
 * Small View and EditText helpers: a throttled click listener, visibility shortcuts and an
 * after-change text callback.
 */
package com.quanoto.street.infra.common.kts

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Click listener that ignores clicks arriving within [interval] ms of the last accepted one.
 */
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) {
    // Kept per listener, so calling clickNoRepeat again starts with a fresh timer.
    var lastClick: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // E.g. interval 500: clicks at 0, 300 and 600 ms run, skip, run; elapsedRealtime ignores
        // wall-clock changes.
        if (lastClick.let { it == null || now - it >= interval }) {
            lastClick = now
            action(it)
        }
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleOrGone(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Calls [action] with the new text after every change.
 */
fun EditText.onAfterTextChanged(action: (String) -> Unit) {
    // Each call adds one more watcher rather than replacing earlier ones.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = action(s?.toString() ?: "")
    })
}
