package com.quanoto.street.infra.common.utils

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Drag-down-to-close for a full-screen page: the activity's content follows a vertical drag; let go
 * past a quarter of the height and it closes, otherwise it springs back.
 */
class DragViewCloseHelper(private val activity: Activity) {

    interface ClickListener {
        fun onClick(view: View?, isFollow: Boolean)
    }

    interface DragCloseListener {
        /** true: the page handles the touch itself (e.g. it is zoomed) and no drag starts. */
        fun intercept(): Boolean
        fun dragging(dragFraction: Float)
        fun dragCancel()
        fun dragStart()
        fun dragClose(isFollow: Boolean)
    }

    private var clickListener: ClickListener? = null
    private var dragCloseListener: DragCloseListener? = null
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    private val content: View get() = activity.findViewById<View>(android.R.id.content)!!

    fun setClickListener(listener: ClickListener?) {
        clickListener = listener
    }

    fun setDragCloseListener(listener: DragCloseListener?) {
        dragCloseListener = listener
    }

    fun onClicked(view: View?) {
        clickListener?.onClick(view, false)
    }

    /** Feed every touch of the page here; true when the helper used it for dragging. */
    fun handleEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downY
                if (!dragging && event.pointerCount == 1 && dy > touchSlop && dy > abs(event.rawX - downX)
                    && dragCloseListener?.intercept() != true
                ) {
                    dragging = true
                    dragCloseListener?.dragStart()
                }
                if (dragging) {
                    content.translationY = maxOf(0f, dy)
                    dragCloseListener?.dragging(fraction())
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                if (fraction() > CLOSE_FRACTION) {
                    dragCloseListener?.dragClose(true)
                } else {
                    content.translationY = 0f
                    dragCloseListener?.dragCancel()
                }
                return true
            }
        }
        return false
    }

    private fun fraction(): Float = content.height.takeIf { it > 0 }?.let { content.translationY / it } ?: 0f

    companion object {
        private const val CLOSE_FRACTION = 0.25f
    }
}
