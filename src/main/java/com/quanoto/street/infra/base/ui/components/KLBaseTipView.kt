/*
 * Base for tip views that hold a parent ViewGroup and a FrameLayout content. They also act as the
 * callback for a main-looper Handler whose messages they consume.
 */
package com.quanoto.street.infra.base.ui.components

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quanoto.street.infra.common.utils.displayHeight
import com.quanoto.street.infra.common.utils.displayWidth

abstract class KLBaseTipView : Handler.Callback {
    var parent: ViewGroup? = null
    var content: FrameLayout? = null
    var handle = Handler(Looper.getMainLooper(), this)

    // 寻找可以适合添加的 ViewGroup
    private fun findSuitableParent(view: View?): ViewGroup? {
        var view = view
        var fallback: ViewGroup? = null
        do {
            if (view is FrameLayout) {
                if (view.id == android.R.id.content) {
                    // 找到 content 视图就返回，不会再往上层去找了。
                    return view
                } else {
                    // 保存于最后一个找到的 FrameLayout 类型控件的引用
                    fallback = view
                }
            }
            if (view != null) {
                val parent = view.parent
                view = if (parent is View) parent else null
            }
        } while (view != null)
        return fallback
    }

    fun attach(view: View) {
        // Casts without checking, so a view that is not a ViewGroup throws ClassCastException.
        parent = view as ViewGroup
    }

    open fun detach() {
        // Only pending messages with what 0 are removed.
        handle.removeMessages(0)
    }

    override fun handleMessage(msg: Message): Boolean {
        return true
    }

    fun measureWindow() {
        // AT_MOST lets content size itself up to the display size; nothing is measured while
        // content is null.
        val w = View.MeasureSpec.makeMeasureSpec(displayWidth(), View.MeasureSpec.AT_MOST)
        val h = View.MeasureSpec.makeMeasureSpec(displayHeight(), View.MeasureSpec.AT_MOST)
        content?.measure(w, h)
    }
}
