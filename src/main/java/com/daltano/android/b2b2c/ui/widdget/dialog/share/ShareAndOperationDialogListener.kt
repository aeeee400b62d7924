/*
 * Reports a failed share as a toast with the exception message, which reads "null" when no
 * exception or message is given.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.share

import com.quanoto.street.infra.base.ui.toast.showToast

class ShareAndOperationDialogListener : ShareHelper.OnShareResultListener {

    override fun onShareError(platform: String, e: Exception?) {
        showToast("分享失败:${e?.message}")
    }
}
