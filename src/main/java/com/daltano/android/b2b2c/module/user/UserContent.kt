/*
 * Fills the Me tab's user header and order-count views inside a ConstraintLayout, and adds a
 * helper that calls a method by its name through reflection. Both refreshContent overloads look
 * each view up with requireViewById, so a layout that lacks one of these ids throws instead of
 * skipping that view.
 */
package com.daltano.android.b2b2c.module.user

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltano.android.b2b2c.R
import com.quanoto.street.deps.service.model.response.LoginUserInfo
import com.quanoto.street.deps.service.model.response.StateOrderCount
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView
import com.quanoto.street.infra.glide.ImageLoadUtil
import java.lang.reflect.Method

/**
 * Shows the user header: nickname and avatar when logged in, the login prompt otherwise.
 */
fun ConstraintLayout.refreshContent(userInfo: LoginUserInfo?) {
    val nickname = requireViewById<TextView>(R.id.tv_nickname)
    // Falls back to the phone when the nickname is null. With no user both are null, and the view
    // is hidden on the next line.
    nickname.text = userInfo?.nickname ?: userInfo?.phone
    nickname.visibility = if (userInfo == null) View.GONE else View.VISIBLE
    requireViewById<View>(R.id.tv_un_login).visibility = if (userInfo == null) View.VISIBLE else View.GONE
    requireViewById<View>(R.id.tv_edit_info).visibility = if (userInfo == null) View.GONE else View.VISIBLE
    // The avatar is loaded only when it is non-empty, so a missing or empty avatar leaves whatever
    // image the view already shows.
    if (!userInfo?.avatar.isNullOrEmpty()) {
        ImageLoadUtil.loadImage(userInfo?.avatar, requireViewById<RoundedImageView>(R.id.riv_user_avatar))
    }
}

/**
 * Shows the order counts under each order state.
 */
fun ConstraintLayout.refreshContent(count: StateOrderCount) {
    requireViewById<TextView>(R.id.tv_await_pay_num).text = count.awaitPayCount.toString()
    requireViewById<TextView>(R.id.tv_await_shipped_num).text = count.awaitShippedCount.toString()
    requireViewById<TextView>(R.id.tv_receipt_num).text = count.receiptCount.toString()
    requireViewById<TextView>(R.id.tv_await_reply_num).text = count.awaitReplyCount.toString()
    requireViewById<TextView>(R.id.tv_refund_num).text = count.refundCount.toString()
}

/**
 * Calls the public method [name] of this object that takes [args].size parameters.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.hyInvokeMethod(name: String, vararg args: Any?): T? {
    // Matches on name and parameter count only, taking the first hit among javaClass.methods,
    // which includes inherited public methods. Overloads with the same count are not told apart by
    // type, and no match throws NoSuchElementException from first.
    val method: Method = javaClass.methods.first { it.name == name && it.parameterCount == args.size }
    // The cast to T is not checked here, so a wrong T fails where the caller uses the result.
    // Exceptions from the called method arrive wrapped in InvocationTargetException.
    return method.invoke(this, *args) as T?
}
