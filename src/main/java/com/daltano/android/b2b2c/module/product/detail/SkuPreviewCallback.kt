package com.daltano.android.b2b2c.module.product.detail

import android.view.View
import com.daltano.android.b2b2c.R
import com.quanoto.street.deps.service.model.response.ProductDetail

/**
 * Action buttons of the SKU popup (code 0): "reserve" reserves the new launch. ("Buy" makes the pre-order
 * once the order confirmation screen it opens is in the build.)
 */
class SkuPreviewCallback(
    private val code: Int,
    private val fragment: ProductDetailsFragment,
    private val detail: ProductDetail
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (code != 0) return
        when (view.id) {
            R.id.tv_new_launch_reserve -> fragment.viewModel.newLaunchReserve()
        }
    }
}
