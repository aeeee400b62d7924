package com.quanoto.street.infra.common.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object FileUtils {

    /** 经应用的 FileProvider（授权名：包名 + ".fileprovider"）给出文件的 content Uri。 */
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
