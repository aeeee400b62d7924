/*
 * Shares a poster image to one of the three Wechat plat targets after checking that the fragment's
 * activity is still alive. The thumbnail is loaded through Glide on the IO dispatcher and passed
 * to WeChatHelper with a scene number chosen from plat. A missing image ends with a toast, while
 * an exception goes to the optional OnShareResultListener. The nested interfaces describe result
 * and target-selection callbacks used by the share dialogs.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.share

import com.daltano.android.b2b2c.module.product.detail.ProductDetailsFragment
import com.daltano.android.b2b2c.ui.widdget.dialog.share.ShareHelper.OnShareResultListener
import com.daltano.android.b2b2c.util.WeChatHelper
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.glide.glideWithThumbBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ShareHelper {

    fun shareImage(
        fragment: ProductDetailsFragment,
        plat: String,
        thumbImage: String?,
        listener: OnShareResultListener?
    ) {
        // 校验Activity有效性
        if (fragment.activity == null || fragment.requireActivity().isFinishing) {
            return
        }
        // With no application context the call returns and no listener is told.
        val context = App._context ?: return

        // Only the three plat strings listed are handled; any other value returns with no effect.
        when (plat) {
            "Wechat", "WechatMoments", "WechatFavorite" -> {
                // Work runs in a new scope not tied to the fragment, so it continues even if the
                // fragment is closed after the check above.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // A null or empty thumbImage skips loading and leads to the failure toast.
                        val thumbBmp = if (thumbImage.isNullOrEmpty()) {
                            null
                        } else {
                            thumbImage.glideWithThumbBitmap()
                        }
                        if (thumbBmp != null) {
                            // Wechat maps to 0, WechatMoments to 1 and WechatFavorite, the only
                            // other case that reaches here, to 2.
                            WeChatHelper.getInstance(context).shareImage2Wx4Path(
                                thumbBmp, when (plat) {
                                    "Wechat" -> 0
                                    "WechatMoments" -> 1
                                    else -> 2
                                }
                            )

                        } else {
                            // A missing bitmap shows only this toast; the listener is not called.
                            showToast("获取海报失败，请稍后重试")
                        }
                    } catch (e: Exception) {
                        // Exceptions from loading or sharing go to the listener, if one was
                        // passed, along with the plat string.
                        listener?.onShareError(plat, e)
                    }
                }

            }
        }

    }



    /**
     * Receives share failures; ShareAndOperationDialogListener and SharePosterDialogListener both
     * turn them into toasts.
     */
    interface OnShareResultListener {
        fun onShareError(platform: String, e: Exception?)
    }

    /**
     * Receives the plat string of the share target the user picked.
     */
    interface OnPlatSelectedListener {
        fun onPlatSelected(plat: String)
    }

    interface OnSharePosterViewListener {

    }

}
