/*
 * Handles the picture selector result for the avatar: the first picked item is stored on the
 * fragment's view model as the selected avatar and, when it has a real path, loaded into the
 * avatar view. A null or empty result only shows a toast; cancelling does nothing.
 */
package com.daltano.android.b2b2c.module.account.profile

import androidx.fragment.app.FragmentActivity
import com.daltano.android.b2b2c.databinding.FragmentPersonalProfileBinding
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.glide.ImageLoadUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 图片选择器回调
 */
class PictureSelectorCallback(private val fragment: PersonalProfileFragment, private val activity: FragmentActivity) :
    OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
        val media = result?.firstOrNull()
        if (null == media) {
            showToast("未获取到选择图片")
            return
        }
        fragment.getViewModel().selectedAvatar = media
        media.realPath?.let {
            val viewBinding = fragment.binding as FragmentPersonalProfileBinding
            ImageLoadUtil.loadImage(activity, it, viewBinding.userAvatar)
        }
    }

    override fun onCancel() {
    }

}
