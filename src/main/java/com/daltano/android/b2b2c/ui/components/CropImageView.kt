/*
 * An image view that keeps the bitmap it was given and re-runs updateCropRect whenever the crop
 * type, the view size or the image changes. The bitmap is captured directly in setImageBitmap, and
 * for setImageResource it is read back from the drawable on a later pass. updateCropRect does
 * nothing until both a bitmap and a non-zero size are present.
 */
package com.daltano.android.b2b2c.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.NoWhenBranchMatchedException

class CropImageView : AppCompatImageView {

    // 当前裁剪类型
    var cropType: CropType = CropType.values()[0]
        set(value) {
            // The check makes assigning the current type again a no-op, so no recalculation runs.
            if (field != value) {
                field = value
                // 类型变更时重新计算裁剪
                updateCropRect()
            }
        }

    /**
     * Set only by setImageBitmap and setImageResource; other image setters leave it unchanged.
     */
    private var bitmap: Bitmap? = null

    // 构造函数
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // 监听视图大小变化（如布局调整、旋转）
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateCropRect()
    }

    // 图片变更时重新计算
    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        this.bitmap = bm
        updateCropRect()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        // The drawable is read on a later message-loop pass; a resource that is not a
        // BitmapDrawable leaves bitmap null, so updateCropRect returns early.
        post {
            val drawable = drawable
            bitmap = (drawable as? BitmapDrawable)?.bitmap
            updateCropRect()
        }
    }

    private fun updateCropRect() {
        val bmp = bitmap ?: return
        // Before the first layout the size is zero; onSizeChanged calls this again once a size is
        // assigned.
        if (width == 0 || height == 0) return // 控件未初始化完成

        val bmpWidth = bmp.width
        val bmpHeight = bmp.height
        // The content area excludes padding, so padding larger than the view gives zero or less
        // and the next check returns.
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom

        if (bmpWidth <= 0 || bmpHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) return

        // 计算缩放比例
        maxOf(
            viewWidth.toFloat() / bmpWidth,
            viewHeight.toFloat() / bmpHeight
        )

        // 所有已知裁剪类型在此处均以空指针异常结束
        when (cropType.ordinal) {
            0, 1, 2, 3 -> throw NullPointerException()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
