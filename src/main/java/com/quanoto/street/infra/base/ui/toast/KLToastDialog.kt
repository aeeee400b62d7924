/*
 * Shows a text bubble over its activity with no dim or window background and dismisses it after a
 * delay; repeat calls reuse the same dialog and restart the timer.
 */
package com.quanoto.street.infra.base.ui.toast

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import com.quanoto.street.infra.common.utils.dp2px

/**
 * 页面内的提示框：显示一段文字，duration 毫秒后自动关闭。
 */
class KLToastDialog(activity: Activity) : Dialog(activity) {

    private val textView = TextView(activity).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        setPadding(dp2px(16), dp2px(10), dp2px(16), dp2px(10))
        setBackgroundColor(0xCC000000.toInt())
    }
    private val handler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable { dismiss() }

    init {
        setOwnerActivity(activity)
        setContentView(textView)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0f)
    }

    fun show(message: String, duration: Long) {
        // Skips when no owner is set or the activity is finishing or destroyed, where showing a
        // dialog would fail.
        val activity = ownerActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        textView.text = message
        // Cancels the earlier timer so an older dismiss cannot cut this message short.
        handler.removeCallbacks(dismissRunnable)
        show()
        handler.postDelayed(dismissRunnable, duration)
    }
}
