package com.quanoto.street.infra.common.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object BitmapUtils {

    /** PNG bytes of [bmp]; recycles it afterwards when [needRecycle]. */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val out = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
        if (needRecycle) bmp.recycle()
        return out.toByteArray()
    }
}
