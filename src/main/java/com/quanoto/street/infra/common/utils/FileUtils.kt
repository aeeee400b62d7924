package com.quanoto.street.infra.common.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object FileUtils {

    /** A content:// uri for the file at [path], through the app's FileProvider (authority "<package>.fileprovider"). */
    fun getUriForFile(context: Context, path: String): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
}
