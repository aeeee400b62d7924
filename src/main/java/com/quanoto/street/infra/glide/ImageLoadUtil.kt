package com.quanoto.street.infra.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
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

    /** [radius] 为圆角大小（dp）。 */
    fun loadRoundCornerImage(context: Context, url: Any?, imageView: ImageView, radius: Int = 5) {
        Glide.with(context).load(url).transform(RoundedCorners(dp2px(radius).coerceAtLeast(1))).into(imageView)
    }

    fun isGifByPath(path: String?): Boolean = path?.substringBefore('?')?.endsWith(".gif", true) == true

    fun loadGif(activity: Activity, url: String, imageView: ImageView) {
        Glide.with(activity).asGif().load(url).into(imageView)
    }

    /** 取图片的位图，结果在主线程交给 [listener]。 */
    fun getBitmap(activity: Activity, url: String, listener: OnDownloadPicListener) {
        Glide.with(activity).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = listener.onSuccess(resource)
            override fun onLoadFailed(errorDrawable: Drawable?) = listener.onFail()
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
