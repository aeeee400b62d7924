/*
 * Image view whose measured height is its measured width times ratio; setting ratio requests a new
 * layout.
 */
package com.quanoto.street.infra.base.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView whose height follows its width times [ratio] (height / width; 1 = square).
 */
class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var ratio: Float = 1f
        set(value) { field = value; requestLayout() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the height the parent allowed. For example, width 300 and ratio 0.5 give a
        // height of 150, truncated by toInt.
        setMeasuredDimension(measuredWidth, (measuredWidth * ratio).toInt())
    }
}
