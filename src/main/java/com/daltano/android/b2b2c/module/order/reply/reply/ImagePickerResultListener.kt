/*
 * Receives the media chosen in the picture selector and passes the list to the fragment's view
 * model; cancelling leaves the current selection unchanged.
 */
package com.daltano.android.b2b2c.module.order.reply.reply

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class ImagePickerResultListener(private val fragment: ReplyProductFragment) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        fragment.viewModel.setSelectedMedias(result)
    }

    override fun onCancel() {
    }
}
