/*
 * Loads images into views through Glide, falling back to the view's own context when none is
 * given, and fetches bitmaps either through a listener or, for thumbnails, by blocking the calling
 * thread.
 */
package com.quanoto.street.infra.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quanoto.street.infra.common.utils.dp2px
import com.quanoto.street.infra.glide.listener.OnDownloadPicListener

/**
 * 图片加载（Glide）。
 */
object ImageLoadUtil {

    fun loadImage(url: Any?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }

    fun loadImage(context: Context?, url: Any?, imageView: ImageView) {
        Glide.with(context ?: imageView.context).load(url).into(imageView)
    }

    /** Center-cropped with corners of [radiusDp] dp. */
    fun loadRoundCornerImage(context: Context?, url: Any?, imageView: ImageView, radiusDp: Int = 8) {
        // CenterCrop runs before rounding so the corners sit on the cropped image; the radius is
        // raised to at least 1 px because Glide's RoundedCorners rejects 0, e.g. radiusDp 0 gives
        // 1.
        Glide.with(context ?: imageView.context).load(url)
            .transform(CenterCrop(), RoundedCorners(dp2px(radiusDp).coerceAtLeast(1)))
            .into(imageView)
    }

    fun loadGif(context: Context?, url: Any?, imageView: ImageView) {
        Glide.with(context ?: imageView.context).asGif().load(url).into(imageView)
    }

    /**
     * Looks only at the part before any query, e.g. "a.GIF?w=1" is a gif; null is not.
     */
    fun isGifByPath(path: String?): Boolean =
        path?.substringBefore('?')?.endsWith(".gif", ignoreCase = true) == true

    /** Fetches [url] as a bitmap; the result goes to [listener] on the main thread. */
    fun getBitmap(context: Context?, url: Any?, listener: OnDownloadPicListener) {
        if (context == null) return listener.onFail()
        // The target requests the original size and keeps no bitmap to clear.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = listener.onSuccess(resource)
            override fun onLoadFailed(errorDrawable: Drawable?) = listener.onFail()
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}

/**
 * A small (150 px) thumbnail of the image at this url, loaded synchronously: call off the main
 * thread. Null when it cannot be loaded.
 */
fun String.glideWithThumbBitmap(): Bitmap? = try {
    // get() blocks until the load ends; Glide throws on the main thread, which lands in the catch
    // and gives null.
    Glide.with(com.quanoto.street.infra.common.App.context).asBitmap().load(this).submit(150, 150).get()
} catch (e: Exception) {
    null
}
