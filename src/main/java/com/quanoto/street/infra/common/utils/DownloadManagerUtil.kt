package com.quanoto.street.infra.common.utils

/**
 * Download helper; callers report a download's course through [DownloadListener].
 */
object DownloadManagerUtil {

    interface DownloadListener {
        fun onDownloadComplete()
        fun onError(message: String)
        fun onProgress(progress: Int)
    }
}
