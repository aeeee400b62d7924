/*
 * Turns a share failure into a toast with the exception message, shown as "null" when the
 * exception or its message is missing.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.share

import com.quanoto.street.infra.base.ui.toast.showToast

class SharePosterDialogListener: ShareHelper.OnShareResultListener {

    override fun onShareError(platform: String, e: Exception?) {
        showToast("分享失败:${e?.message}")
    }
}
