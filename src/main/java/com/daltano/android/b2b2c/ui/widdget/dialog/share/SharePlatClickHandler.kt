package com.daltano.android.b2b2c.ui.widdget.dialog.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.daltano.android.b2b2c.module.product.detail.ProductDetailsFragment
import com.quanoto.street.infra.common.utils.DownloadManagerUtil

/**
 * Tap on a share scene of the poster popup: "Wechat" / "WechatMoments" share the product image to WeChat
 * through [ShareHelper] (failures go to the result listener [resultListener]), "SavePoster" draws the
 * poster view into an image and saves it to the album.
 */
class SharePlatClickHandler(
    private val plats: List<String>,
    private val posterListener: ShareHelper.OnSharePosterViewListener,
    private val platListener: ShareHelper.OnPlatSelectedListener,
    private val fragment: ProductDetailsFragment,
    private val resultListener: ShareHelper.OnShareResultListener
) : (Int, View) -> Unit {

    override fun invoke(position: Int, posterView: View) {
        val plat = plats.getOrNull(position) ?: return
        platListener.onPlatSelected(plat)
        when (plat) {
            "Wechat", "WechatMoments" -> ShareHelper.shareImage(
                fragment, plat, fragment.viewModel.productDetail.value?.productInfo?.image, resultListener
            )
            "SavePoster" -> {
                val width = posterView.width.coerceAtLeast(1)
                val height = posterView.height.coerceAtLeast(1)
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                posterView.draw(Canvas(bitmap))
                DownloadManagerUtil.saveBitmapToAlbum(posterView.context, bitmap, DownloadPicListener(fragment))
            }
        }
    }
}
