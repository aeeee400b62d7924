/*
 * Builds a plain dialog in code: a padded vertical layout with a 16sp title above a 14sp message,
 * pinned to the top of the window at full width. Instances come only from Builder, which collects
 * the title and message and passes them to the private constructor. build() does not show the
 * dialog.
 */
package com.quanoto.street.infra.base.ui.components.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.quanoto.street.infra.common.utils.dp2px

/**
 * Hint shown at the top of the screen while a permission is being asked for: why the app needs it.
 */
class PermissionHintDialog private constructor(activity: Activity, title: String?, message: String?) : Dialog(activity) {

    init {
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(12))
            addView(TextView(activity).apply { text = title; textSize = 16f })
            addView(TextView(activity).apply { text = message; textSize = 14f })
        }
        setContentView(content)
        window?.apply {
            setGravity(Gravity.TOP)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A dim amount of 0 leaves the content behind the window undarkened.
            setDimAmount(0f)
        }
    }

    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var message: String? = null

        fun setTitle(title: String?) = apply { this.title = title }

        fun setMessage(message: String?) = apply { this.message = message }

        fun build() = PermissionHintDialog(activity, title, message)
    }
}
