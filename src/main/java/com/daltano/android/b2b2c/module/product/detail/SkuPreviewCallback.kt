package com.daltano.android.b2b2c.module.product.detail

import android.view.View
import com.daltano.android.b2b2c.R
import com.quanoto.street.deps.service.model.response.Option
import com.quanoto.street.deps.service.model.response.ProductDetail
import com.quanoto.street.infra.base.ui.toast.showToast

/**
 * Action buttons of the SKU popup (code 0): "buy" makes a pre-order of the SKU matching the chosen options
 * and opens order confirmation; "reserve" reserves the new launch.
 */
class SkuPreviewCallback(
    private val code: Int,
    private val fragment: ProductDetailsFragment,
    private val detail: ProductDetail
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (code != 0) return
        when (view.id) {
            R.id.tv_buy -> {
                @Suppress("UNCHECKED_CAST")
                val selected = fragment.viewModel.errorMessage.value as? LinkedHashMap<String, Option>
                val skuNo = selected?.values?.joinToString(",") { it.optionName }
                val sku = skuNo?.let { detail.productValue[it] }
                if (sku == null) {
                    showToast("请选择商品规格")
                } else {
                    fragment.viewModel.preOder(sku)
                }
            }
            R.id.tv_new_launch_reserve -> fragment.viewModel.newLaunchReserve()
        }
    }
}
