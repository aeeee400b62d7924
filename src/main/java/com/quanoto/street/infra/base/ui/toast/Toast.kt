package com.quanoto.street.infra.base.ui.toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.quanoto.street.infra.common.App

/**
 * Shows [msg] as a short system toast on the main thread; empty messages are ignored.
 */
fun showToast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    val show = { Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
}
