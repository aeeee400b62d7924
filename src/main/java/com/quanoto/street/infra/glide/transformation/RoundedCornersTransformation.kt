/*
 * Glide transformation that fills a rounded-rectangle path, inset by the margin, with the source
 * bitmap through a shader. Only the corners chosen by the corner type are rounded, and the same
 * path can then be drawn again with borderPaint. All five settings go into one key string, which
 * feeds the disk cache key, equals and hashCode alike.
 */
package com.quanoto.street.infra.glide.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the corners named by [cornerType] with [radius] px, [margin] px in from the edge, with an
 * optional border of [borderWidth] px in [borderColor].
 */
class RoundedCornersTransformation(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType = CornerType.ALL,
    private val borderWidth: Int = 0,
    private val borderColor: Int = 0
) : BitmapTransformation() {

    enum class CornerType { ALL, TOP, BOTTOM, LEFT, RIGHT }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // ARGB_8888 with alpha on, so the area outside the path stays transparent. The size is the
        // source's, not outWidth and outHeight.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        // The margin insets every side. A 200×100 bitmap with margin 10 gives the rect
        // (10,10)-(190,90).
        val rect = RectF(margin.toFloat(), margin.toFloat(), (toTransform.width - margin).toFloat(), (toTransform.height - margin).toFloat())
        val r = radius.toFloat()
        // Radii come as x,y pairs clockwise from top-left: top-left, top-right, bottom-right,
        // bottom-left. So TOP rounds the first two corners and LEFT the first and last.
        val radii = when (cornerType) {
            CornerType.ALL -> floatArrayOf(r, r, r, r, r, r, r, r)
            CornerType.TOP -> floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            CornerType.BOTTOM -> floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
            CornerType.LEFT -> floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r)
            CornerType.RIGHT -> floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f)
        }
        val path = Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }
        val canvas = Canvas(result)
        // The shader maps the source at the same pixel coordinates, so only the part inside the
        // path is copied and the margin band stays empty.
        canvas.drawPath(path, Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) })
        // The border follows the same path as the image edge, and only a positive width draws it.
        if (borderWidth > 0) canvas.drawPath(path, borderPaint(borderWidth, borderColor))
        return result
    }

    /**
     * A getter, so the string is rebuilt on each use. cornerType prints as its enum name.
     */
    private val key get() = "RoundedCornersTransformation($radius,$margin,$cornerType,$borderWidth,$borderColor)"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(key.toByteArray())

    override fun equals(other: Any?) = other is RoundedCornersTransformation && other.key == key

    override fun hashCode() = key.hashCode()
}
