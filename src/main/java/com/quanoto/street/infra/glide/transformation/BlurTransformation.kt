/*
 * Glide bitmap transformation that shrinks the image by a sampling factor and blurs the smaller
 * copy; the cache key, equals and hashCode all use the same radius and sampling text, so equal
 * settings share cached results.
 */
package com.quanoto.street.infra.glide.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.quanoto.street.infra.glide.BlurUtils
import java.security.MessageDigest

/** Scales the image down by [sampling], then blurs it with [radius]. */
class BlurTransformation(private val context: Context, private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // At least 1, so 0 or negative cannot divide by zero; e.g. 400x300 with 4 draws into
        // 100x75.
        val s = sampling.coerceAtLeast(1)
        val small = pool.get(toTransform.width / s, toTransform.height / s, Bitmap.Config.ARGB_8888)
        Canvas(small).apply { scale(1f / s, 1f / s) }.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        // When blur gives null, the shrunk, unblurred bitmap is returned.
        return BlurUtils.blur(small, radius) ?: small
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) =
        messageDigest.update("BlurTransformation($radius,$sampling)".toByteArray())

    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode() = "BlurTransformation($radius,$sampling)".hashCode()
}
