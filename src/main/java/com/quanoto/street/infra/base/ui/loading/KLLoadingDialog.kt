/*
 * Dialog built in code: a padded, translucent black, centred vertical panel with a spinner above a
 * white message line. show(message) sets the text before showing. It hides the line when the
 * message is null or empty, so only the spinner remains.
 */
package com.quanoto.street.infra.base.ui.loading

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.quanoto.street.infra.common.utils.dp2px

/**
 * 加载框：转圈加可选的提示文字，不可点外部关闭。
 */
open class KLLoadingDialog(activity: Activity) : Dialog(activity) {

    private val messageView = TextView(activity).apply { setTextColor(Color.WHITE) }

    init {
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(dp2px(20), dp2px(20), dp2px(20), dp2px(20))
            setBackgroundColor(0xAA000000.toInt())
            addView(ProgressBar(activity))
            addView(messageView)
        }
        setContentView(content)
        // Only outside touches are blocked; the back key can still cancel, since cancelable keeps
        // its default.
        setCanceledOnTouchOutside(false)
        // The window's own background is made transparent so only the translucent panel shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(message: String?) {
        messageView.text = message ?: ""
        messageView.visibility = if (message.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        show()
    }
}
