package com.quanoto.street.infra.common.utils

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 下拉关闭：竖直拖动超过滑动阈值时开始拖拽，松手时拖动距离超过屏幕高度的 1/6 即关闭，否则取消。
 * [DragCloseListener.intercept] 返回 true 时（如图片已放大）不处理手势。
 */
class DragViewCloseHelper(private val activity: Activity) {

    interface ClickListener {
        fun onClick(view: View?, isFollow: Boolean)
    }

    interface DragCloseListener {
        fun intercept(): Boolean
        fun dragStart()
        fun dragging(dragFraction: Float)
        fun dragCancel()
        fun dragClose(isFollow: Boolean)
    }

    private var clickListener: ClickListener? = null
    private var dragCloseListener: DragCloseListener? = null
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun setClickListener(listener: ClickListener) {
        clickListener = listener
    }

    fun setDragCloseListener(listener: DragCloseListener) {
        dragCloseListener = listener
    }

    fun onClicked(view: View?) {
        clickListener?.onClick(view, false)
    }

    /** 返回 true 表示手势被拖拽关闭消费。 */
    fun handleEvent(ev: MotionEvent?): Boolean {
        val event = ev ?: return false
        val listener = dragCloseListener ?: return false
        val height = activity.window.decorView.height.coerceAtLeast(1)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downY
                if (!dragging && dy > touchSlop && dy > abs(event.rawX - downX) && !listener.intercept()) {
                    dragging = true
                    listener.dragStart()
                }
                if (dragging) {
                    listener.dragging((dy / height).coerceIn(0f, 1f))
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    if (event.rawY - downY > height / 6f) listener.dragClose(true) else listener.dragCancel()
                    return true
                }
            }
        }
        return false
    }
}
