/*
 * Shows app-wide toasts, mapping a millisecond duration onto the two system toast lengths.
 */
package com.quanoto.street.infra.base.ui.toast

import android.widget.Toast
import com.quanoto.street.infra.common.App

/**
 * 应用级 Toast：duration 为毫秒，2 秒及以上显示为长 Toast。
 */
object KLCustomToast {

    fun showToast(message: String, duration: Long = 1000L) {
        // E.g. 1000 gives a short toast, 2000 or 3500 a long one.
        Toast.makeText(App.context, message, if (duration >= 2000L) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    fun showLongerToast(message: String) {
        showToast(message, 3500L)
    }
}
