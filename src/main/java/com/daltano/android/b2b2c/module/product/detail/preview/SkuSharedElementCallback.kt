/*
 * Replaces the shared-element mapping with the cover ImageView of the page at
 * viewModel.currentPosition, named by that item's image value. The mapping runs only when skuItems
 * has a value.
 */
package com.daltano.android.b2b2c.module.product.detail.preview

import android.view.View
import android.widget.ImageView
import androidx.core.app.SharedElementCallback
import com.daltano.android.b2b2c.R
import com.quanoto.street.infra.log.KLLog

class SkuSharedElementCallback(private val fragment: PreviewSkuItemsFragment) : SharedElementCallback() {
    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        // 定位指定位置的view
        fragment.viewModel.skuItems.value?.let { skuItems ->
            val skuItem = skuItems[fragment.viewModel.currentPosition]
            // The view comes from the adapter's viewCache. If the adapter is not yet set or that
            // page was never inflated, sharedElements is left unchanged.
            fragment.pagerAdapter?.viewCache?.get(fragment.viewModel.currentPosition)?.findViewById<ImageView>(
                R.id.iv_cover
            )
                ?.let { v ->
                    sharedElements.clear()
                    // Clearing first leaves exactly one mapping, whose name is the item's image
                    // value.
                    sharedElements.put(skuItem.image, v)
                    KLLog.d("SceneTransitionAnimation:-----------setEnterSharedElementCallback elementName>> ${skuItem.image}")
                }
        }
    }
}
