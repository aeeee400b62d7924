/*
 * ViewPager whose paging by touch can be switched off. Its single-argument setCurrentItem animates
 * according to a stored flag, which defaults to true.
 */
package com.quanoto.street.infra.base.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class LocalViewPager : ViewPager {
    private var smoothScroll = true
    private var isEnableScroll = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, smoothScroll)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }

    fun canSmoothScroll(smoothScroll: Boolean) {
        this.smoothScroll = smoothScroll
    }

    /**
     * Reports horizontal scrollability from the flag alone, ignoring direction and page position.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return isEnableScroll
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return isEnableScroll && super.canScrollVertically(direction)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When disabled, && skips super so touches never reach the pager; exceptions thrown by the
        // pager are printed and treated as not intercepted.
        return isEnableScroll && try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Same guard as onInterceptTouchEvent; a thrown exception leaves the event unconsumed.
        return isEnableScroll && try {
            super.onTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 禁用左右滑动效果
     */
    fun disableLeftRightScroll() {
        // Nothing in this class sets the flag back to true.
        isEnableScroll = false
    }
}
