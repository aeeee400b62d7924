/*
 * Both gesture detectors see every touch. The scale detector multiplies scale by each pinch step,
 * and the tap detector turns a single tap into a click, a double tap into a 1x/2x toggle and a
 * long press into a long click. The zoom is applied as scaleX and scaleY, so the whole view grows
 * about its pivot.
 */
package com.quanoto.street.infra.base.ui.components.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that zooms by pinch (1x to 3x) and toggles 1x / 2x on double tap. [scale] is the
 * current zoom.
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var scale: Float = 1f
        set(value) {
            // Clamped to 1..3. For example, a pinch from 2.5 by a factor of 1.5 stops at 3.
            field = value.coerceIn(MIN_SCALE, MAX_SCALE)
            scaleX = field
            scaleY = field
        }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale *= detector.scaleFactor
            return true
        }
    })

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()
        override fun onDoubleTap(e: MotionEvent): Boolean {
            scale = if (scale > 1f) 1f else 2f
            return true
        }
        override fun onLongPress(e: MotionEvent) {
            performLongClick()
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        tapDetector.onTouchEvent(event)
        // Always consumes the touch, so later events of the same gesture keep arriving.
        return true
    }

    companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 3f
    }
}
