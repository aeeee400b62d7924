/*
 * Builds a centered confirm dialog. Callers chain setters to fill in the title, message, button
 * labels, message gravity and cancel visibility. When the popup is created, initView copies those
 * fields into the layout and wires both buttons to close it and report false for cancel or true
 * for confirm through the callback.
 */
package com.quanoto.street.infra.base.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.quanoto.street.infra.base.ui.R
import com.quanoto.street.infra.base.ui.databinding.DialogAlertBinding
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible

@StabilityInferred(parameters = 0)
class AlertPopup(
    context: Context,
    private val callback: (result: Boolean) -> Unit
) : BindingCenterPopup<DialogAlertBinding>(context) {
    private var title: String = ""
    private var gravity: Int = Gravity.CENTER
    private var content: String = ""
    private var cancelText: String = ""
    private var confirmText: String = ""
    private var showCancel = true

    /**
     * Each setter stores its value and returns this popup so calls can be chained; the values are
     * read only in initView, so they must be set before the popup is created.
     */
    fun cancelText(text: String) = apply {
        this.cancelText = text
    }

    fun confirmText(text: String) = apply {
        this.confirmText = text
    }

    fun content(content: String) = apply {
        this.content = content
    }

    fun contentGravity(gravity: Int) = apply {
        this.gravity = gravity
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_alert
    }

    override fun initView() {
        binding.apply {
            tvTitle.text = title
            // An empty message hides the content view entirely, and the gravity from
            // contentGravity is applied only when there is text to show.
            if (content.isEmpty()) {
                tvContent.gone()
            } else {
                tvContent.text = content
                tvContent.gravity = gravity
                tvContent.visible()
            }
            tvCancel.text = cancelText
            tvConfirm.text = confirmText
            tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
            // Both buttons close the popup first and then report the result, so the callback runs
            // after dismiss has been requested.
            tvCancel.clickNoRepeat {
                dismiss()
                callback.invoke(false)
            }
            tvConfirm.clickNoRepeat {
                dismiss()
                callback.invoke(true)
            }
        }
    }

    fun showCancel(showCancel: Boolean) = apply {
        this.showCancel = showCancel
    }

    fun title(title: String) = apply {
        this.title = title
    }

    override fun getViewBinding(): DialogAlertBinding {
        return DialogAlertBinding.bind(popupImplView)
    }

    companion object {
        fun create(
            context: Context,
            callback: (result: Boolean) -> Unit,
        ): AlertPopup {
            return AlertPopup(context, callback)
        }
    }
}
