/*
 * Writes a bitmap as a full-quality JPEG into the public Pictures folder, returning the file right
 * away while completion or failure reaches the listener later through the main thread.
 */
package com.quanoto.street.infra.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream

/**
 * 把图片存进相册（公共 Pictures 目录），进度与结果在主线程交给 [DownloadListener]。
 */
object DownloadManagerUtil {

    interface DownloadListener {
        fun onDownloadComplete()
        fun onError(message: String)
        fun onProgress(progress: Int)
    }

    private val main = Handler(Looper.getMainLooper())

    /** 保存后返回文件；失败时返回 null 并回调 onError。 */
    fun saveBitmapToAlbum(context: Context, bitmap: Bitmap, listener: DownloadListener): File? {
        // Called directly on the caller's thread, before any work.
        listener.onProgress(0)
        return try {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            main.post { listener.onDownloadComplete() }
            file
        } catch (e: Exception) {
            // Any exception ends here; a null message is passed as an empty string.
            main.post { listener.onError(e.message ?: "") }
            null
        }
    }
}
