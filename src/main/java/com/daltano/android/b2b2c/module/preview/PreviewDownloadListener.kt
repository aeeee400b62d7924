/*
 * Ties download callbacks to the preview fragment's loading overlay: each progress call shows the
 * loading message, while completion or an error closes it and shows a toast.
 */
package com.daltano.android.b2b2c.module.preview

import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.utils.DownloadManagerUtil

/**
 * 下载监听器
 */
class PreviewDownloadListener(private val fragment: PreviewImagesFragment):
    DownloadManagerUtil.DownloadListener {

    override fun onDownloadComplete() {
        fragment.viewModel.closeLoading()
        showToast("下载完成")
    }

    override fun onError(message: String) {
        fragment.viewModel.closeLoading()
        showToast("图片下载失败: $message")
    }

    override fun onProgress(progress: Int) {
        fragment.viewModel.showLoading("下载中...")
    }
}
