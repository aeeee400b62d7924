package com.quanoto.street.infra.common.kts

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.InputStream
import java.io.OutputStream

/**
 * Saves this bitmap as a JPEG named [fileName] in the pictures collection (under [relativePath]
 * inside Pictures when given). The new image's uri, or null when it could not be saved.
 */
fun Bitmap.saveToAlbum(context: Context, fileName: String, relativePath: String? = null, quality: Int = 75): Uri? =
    insertImage(context, fileName, relativePath) { compress(Bitmap.CompressFormat.JPEG, quality, it) }

/** Copies this stream into a new image named [fileName] in the pictures collection. */
fun InputStream.saveToAlbum(context: Context, fileName: String, relativePath: String?): Uri? =
    insertImage(context, fileName, relativePath) { use { input -> input.copyTo(it) } }

private fun insertImage(context: Context, fileName: String, relativePath: String?, write: (OutputStream) -> Unit): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, if (fileName.endsWith(".png", true)) "image/png" else "image/jpeg")
        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + (relativePath?.let { "/$it" } ?: ""))
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    return try {
        resolver.openOutputStream(uri)?.use(write) ?: return null
        uri
    } catch (e: Exception) {
        resolver.delete(uri, null, null)
        null
    }
}
