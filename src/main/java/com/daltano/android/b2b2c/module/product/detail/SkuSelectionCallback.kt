package com.daltano.android.b2b2c.module.product.detail

import com.quanoto.street.deps.service.model.response.Option

/**
 * Told by the SKU popup whenever the chosen options or the quantity change; keeps them on the screen's
 * view model (selected options in `errorMessage`, the quantity in `quantity`) for the next popup and the
 * purchase.
 */
class SkuSelectionCallback(private val fragment: ProductDetailsFragment) : (LinkedHashMap<String, Option>, Int) -> Unit {
    override fun invoke(selectedValues: LinkedHashMap<String, Option>, quantity: Int) {
        fragment.viewModel.errorMessage.value = selectedValues
        fragment.viewModel.quantity.value = quantity
    }
}
