package com.daltano.android.b2b2c.module.account.login

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The 《隐私政策》 link of the login page's agreement line, drawn without underline. The app holds no
 * policy document to open.
 */
class PrivacyPolicySpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {}

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
