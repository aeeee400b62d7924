package com.daltano.android.b2b2c.module.order.aftersales.apply

import com.daltano.android.b2b2c.ui.widdget.dialog.selectedSku.ProductDetailSelectedSkuPopup
import com.luck.picture.lib.entity.LocalMedia
import com.quanoto.street.deps.service.model.response.Option
import com.quanoto.street.deps.service.model.response.ProductAttr

/**
 * Two-argument callback picked by [code]: 1 an option tapped in the SKU popup's attribute rows
 * (attribute, option) becomes the popup's choice; 2 the share poster view was inflated (popup, view): the
 * poster layout is shown as laid out; 3 a picked photo's delete icon on the refund application (the photo
 * leaves the selection).
 */
class AftersalesApplyCallback(private val owner: Any, private val code: Int) : (Any, Any) -> Unit {
    override fun invoke(first: Any, second: Any) {
        when (code) {
            1 -> (owner as? ProductDetailSelectedSkuPopup)?.selectOption(first as ProductAttr, second as Option)
        }
    }

    fun onUploadImageClick(position: Int, media: LocalMedia, isDelete: Boolean) {
        val viewModel = (owner as? RefundApplyFragment)?.getViewModel() ?: return
        if (code == 3 && isDelete) viewModel.updateSelectedImages(viewModel.selectedImages.value.orEmpty() - media)
    }
}
