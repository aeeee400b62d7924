package com.quanoto.street.infra.base.ui.components.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 预览用图片视图；[scale] 为当前缩放倍数（1 为原始大小）。
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var scale: Float
        get() = scaleX
        set(value) {
            scaleX = value
            scaleY = value
        }
}
