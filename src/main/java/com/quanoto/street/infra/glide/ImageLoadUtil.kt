package com.quanoto.street.infra.glide

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 图片加载（Glide）。
 */
object ImageLoadUtil {

    fun loadImage(url: Any?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
