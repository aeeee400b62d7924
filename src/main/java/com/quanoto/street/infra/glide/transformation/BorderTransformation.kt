/*
 * Glide bitmap transformation that copies the image onto a pooled bitmap of the same size and
 * strokes a rectangle along its edge; the cache key, equals and hashCode all use width and color.
 */
package com.quanoto.street.infra.glide.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Draws a [borderWidth] px border of [borderColor] inside the image's edge. */
class BorderTransformation(private val borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Falls back to ARGB_8888 when the source has no known config.
        val result = pool.get(toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        // A stroke is centred on its path, so insetting by half the width keeps it inside: width
        // 10 on 200x200 draws from 5 to 195 and covers 0 to 10 and 190 to 200.
        val half = borderWidth / 2f
        canvas.drawRect(half, half, toTransform.width - half, toTransform.height - half, borderPaint(borderWidth, borderColor))
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) =
        messageDigest.update("BorderTransformation($borderWidth,$borderColor)".toByteArray())

    override fun equals(other: Any?) = other is BorderTransformation && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode() = "BorderTransformation($borderWidth,$borderColor)".hashCode()
}

internal fun borderPaint(width: Int, color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeWidth = width.toFloat()
    this.color = color
}
