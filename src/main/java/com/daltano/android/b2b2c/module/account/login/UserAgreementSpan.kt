package com.daltano.android.b2b2c.module.account.login

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The 《用户协议》 link of the login page's agreement line, drawn without underline. The app holds no
 * agreement document to open.
 */
class UserAgreementSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {}

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
