/*
 * Collects every choice for one image load as mutable fields set before loading: source and target
 * view, caching, priority, placeholders, size, and shape or effect flags with their parameters.
 */
package com.quanoto.street.infra.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.Transformation
import com.quanoto.street.infra.glide.transformation.RoundedCornersTransformation

/**
 * What [GlideImageLoader.loadImage] loads ([res]), into which view, and how.
 */
class ImageOptions(var context: Any?, var imageView: ImageView?, var res: Any?) {

    /**
     * Same names as Glide's disk cache strategies.
     */
    enum class DiskCache { ALL, NONE, RESOURCE, DATA, AUTOMATIC }

    /**
     * Same names as Glide's Priority levels.
     */
    enum class LoadPriority { LOW, NORMAL, HIGH, IMMEDIATE }

    class OverrideSize(val width: Int, val height: Int)

    /** Shown while loading, on failure, and for a null source; a drawable wins over a resource id (0 = none). */
    class DrawableOptions {
        var placeHolderDrawable: Drawable? = null
        var placeHolderResId: Int = 0
        var errorDrawable: Drawable? = null
        var errorResId: Int = 0
        var fallbackDrawable: Drawable? = null
        var fallbackResId: Int = 0
    }

    var isGif = false
    var diskCacheStrategy = DiskCache.AUTOMATIC
    var priority = LoadPriority.NORMAL
    var skipMemoryCache = false
    var drawableOptions = DrawableOptions()
    /**
     * Null means no size is set.
     */
    var size: OverrideSize? = null
    var isShowOriginal = false
    var format: Bitmap.Config? = null
    var isAnim = true
    var centerCrop = false
    var isFitCenter = false
    var isCircle = false
    var isRoundedCorners = false
    var borderWidth = 0
    var borderColor = 0
    var roundRadius = 0
    var cornerType = RoundedCornersTransformation.CornerType.ALL
    var isBlur = false
    var blurRadius = 25
    var blurSampling = 1
    var isGray = false
    /**
     * Null when no extra transformations are given.
     */
    var transformation: Array<Transformation<Bitmap>>? = null
}
