package com.quanoto.street.infra.common.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object BitmapUtils {

    /** PNG 字节；[needRecycle] 为 true 时转换后回收位图。 */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) bmp.recycle()
        return output.toByteArray()
    }
}
