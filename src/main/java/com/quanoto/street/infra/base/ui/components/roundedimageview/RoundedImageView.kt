/*
 * Rounds the corners by clipping the view to an outline. The provider reads cornerRadius on each
 * outline query, and setting cornerRadius calls invalidateOutline so the new radius is picked up.
 */
package com.quanoto.street.infra.base.ui.components.roundedimageview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.quanoto.street.infra.common.utils.dp2px

/**
 * 圆角图片：内容裁剪为 [cornerRadius] 像素的圆角矩形（默认 8dp）。
 */
class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var cornerRadius: Float = dp2px(8).toFloat()
        set(value) {
            field = value
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        // Without this the outline would only shape shadows, and the image would not be clipped.
        clipToOutline = true
    }
}
