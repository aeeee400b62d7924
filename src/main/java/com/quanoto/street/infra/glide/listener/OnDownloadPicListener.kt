/*
 * Receives the result of ImageLoadUtil.getBitmap: the bitmap, or a failure.
 */
package com.quanoto.street.infra.glide.listener

import android.graphics.Bitmap

interface OnDownloadPicListener {
    fun onSuccess(bitmap: Bitmap)
    fun onFail()
}
