/*
 * Glide bitmap transformation that circle-crops the image and, when the border width is positive,
 * draws a circle over the crop with the paint from borderPaint. The disk cache key and hashCode
 * come from the same width-and-colour text that equals compares, so Glide treats two instances
 * with equal settings as one transformation.
 */
package com.quanoto.street.infra.glide.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops to a circle and rings it with a [borderWidth] px border of [borderColor] (none when 0). */
class CircleWithBorderTransformation(private val borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        if (borderWidth > 0) {
            // Half the shorter side, which is the radius of the cropped circle.
            val r = minOf(result.width, result.height) / 2f
            // The radius shrinks by half the border width, so a line of borderWidth centred on it
            // reaches the crop's edge. For a 100 px result and an 8 px border, r is 50 and the
            // circle is drawn at 46.
            Canvas(result).drawCircle(result.width / 2f, result.height / 2f, r - borderWidth / 2f, borderPaint(borderWidth, borderColor))
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) =
        messageDigest.update("CircleWithBorderTransformation($borderWidth,$borderColor)".toByteArray())

    override fun equals(other: Any?) =
        other is CircleWithBorderTransformation && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode() = "CircleWithBorderTransformation($borderWidth,$borderColor)".hashCode()
}
