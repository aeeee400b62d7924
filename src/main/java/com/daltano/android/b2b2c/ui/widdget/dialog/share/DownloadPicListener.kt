/*
 * Turns DownloadManagerUtil events into feedback on the product details screen: a loading
 * indicator on the fragment's view model while progress is reported, then a success or failure
 * toast. Both completion and error close the loading indicator first.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.share

import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.module.product.detail.ProductDetailsFragment
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.common.utils.DownloadManagerUtil

class DownloadPicListener(private val fragment: ProductDetailsFragment): DownloadManagerUtil.DownloadListener {
        override fun onDownloadComplete() {
            fragment.viewModel.closeLoading()
            showToast(App.getContext().getString(R.string.toast_save_poster_success))
        }

        override fun onError(message: String) {
            fragment.viewModel.closeLoading()
            showToast("保存到相册失败，请稍后重试")
        }

        override fun onProgress(progress: Int) {
            // Called on every progress report, so showLoading runs again with the same text each
            // time until completion or error closes it.
            fragment.viewModel.showLoading("下载中...")
        }
    }
