package com.daltano.android.b2b2c.module.account.login

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import net.selrozo.b2b2c.android.ui.mine.AgreementActivity

/**
 * The 《用户协议》 link of the login page's agreement line, drawn without underline; it opens the user agreement page.
 */
class UserAgreementSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(activity, AgreementActivity::class.java))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
