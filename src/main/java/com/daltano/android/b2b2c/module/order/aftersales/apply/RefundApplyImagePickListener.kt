/*
 * Passes the picture selector's result list to the fragment's view model through
 * updateSelectedImages, and the list may be null. Nothing happens on cancel.
 */
package com.daltano.android.b2b2c.module.order.aftersales.apply

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class RefundApplyImagePickListener(private val fragment: RefundApplyFragment) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        fragment.getViewModel().updateSelectedImages(result)
    }

    override fun onCancel() {

    }

}
