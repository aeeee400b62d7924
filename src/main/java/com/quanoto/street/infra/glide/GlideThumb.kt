package com.quanoto.street.infra.glide

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.quanoto.street.infra.common.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 以缩略图尺寸（150px）取这张图片的位图，失败时为 null。 */
suspend fun String.glideWithThumbBitmap(): Bitmap? = withContext(Dispatchers.IO) {
    try {
        Glide.with(App.context).asBitmap().load(this@glideWithThumbBitmap).submit(150, 150).get()
    } catch (e: Exception) {
        null
    }
}
