/*
 * Detects the soft keyboard by watching the window's visible frame on every global layout. It
 * resizes itself to the visible height and tells registered listeners when the keyboard appears or
 * goes away. The layout listener is registered once, guarded by a flag, by the constructors and on
 * attach. It is removed on detach so that a later attach registers it again.
 */
package com.quanoto.street.infra.base.ui.components

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 监听输入法的弹出与收起，并通知监听者
 */
class KeyboardConstraintLayout : ConstraintLayout {
    /**
     * Last visible-frame bottom seen; starting at 0 makes the first layout pass always run the
     * check.
     */
    private var bottom = 0
    private var addLayoutListener = false
    var isKeyboardShow = false
        private set
    private val listeners: MutableList<KeyboardConstraintListener> = ArrayList()

    private fun init() {
        if (!addLayoutListener) {
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            addLayoutListener = true
        }
    }

    private fun notifyKeyboardStateChange(show: Boolean, keyboardHeight: Int) {
        for (listener in listeners) {
            listener.onKeyboardStateChange(show, keyboardHeight)
        }
    }

    /**
     * Listeners hear only transitions, never repeated hide or show reports.
     */
    private fun onKeyboardHeightHide(keyboardHeight: Int) {
        if (!isKeyboardShow) return
        isKeyboardShow = false
        notifyKeyboardStateChange(false, keyboardHeight)
    }

    private fun onKeyboardHeightShow(keyboardHeight: Int) {
        if (isKeyboardShow) return
        isKeyboardShow = true
        notifyKeyboardStateChange(true, keyboardHeight)
    }

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { possiblyResize() }

    private fun possiblyResize() {
        val r = Rect()
        this.getWindowVisibleDisplayFrame(r)
        // Work is done only when the visible bottom moved, so the layout pass triggered by the
        // layoutParams update below finds nothing to do.
        if (this.bottom != r.bottom) {
            this.bottom = r.bottom
            val displayHeight = rootView.height
            // Example: a root of 2000 px and a visible bottom of 1200 give hiddenHeight 800, which
            // exceeds 300 (15%), so a show is reported; a bottom of 1950 gives 50 and a hide.
            val hiddenHeight = displayHeight - r.bottom
            val layoutParams = this.layoutParams
            // Equals r.bottom, so the layout ends at the visible frame's bottom edge.
            layoutParams.height = displayHeight - hiddenHeight
            // 被遮挡部分超过根视图高度的 15% 时视为键盘弹出
            if (hiddenHeight > displayHeight * 0.15) {
                onKeyboardHeightShow(hiddenHeight)
            } else {
                onKeyboardHeightHide(hiddenHeight)
            }
            this.layoutParams = layoutParams
        }
    }

    fun addKeyboardConstraintListener(listener: KeyboardConstraintListener) {
        // Duplicate registrations are ignored.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeKeyboardConstraintListener(listener: KeyboardConstraintListener) {
        listeners.remove(listener)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    override fun onAttachedToWindow() {
        init()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        addLayoutListener = false
        super.onDetachedFromWindow()
    }
}
