/*
 * Bottom dialog that holds the selected-sku layout and can be cancelled by the back key or by a
 * touch outside it. createViewBinding returns only the base ViewBinding type, so each use casts
 * binding to the concrete class. initView seeds the number field from count and lets the close
 * icon dismiss the dialog.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.selectedSku

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.databinding.DialogProductDetailSelectedSkuBinding
import com.quanoto.street.infra.base.ui.dialog.BaseBottomDialog
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.onAfterTextChanged

class ProductDetailSelectedSkuDialog : BaseBottomDialog() {

    /**
     * Read only when initView runs to fill the number field; changing it later does not update the
     * shown text.
     */
    var count: Int = 0

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding =
        DialogProductDetailSelectedSkuBinding.inflate(inflater, container, false)

    override suspend fun initData() {
        // The cast only holds while createViewBinding inflates this exact binding class.
        with((binding as DialogProductDetailSelectedSkuBinding).newProductPriceText) {
            throw NullPointerException()
        }
    }

    override suspend fun initView() {
        // Together these allow both the back key and a touch outside to close the dialog.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setOnDismissListener {
        }

        with(binding as DialogProductDetailSelectedSkuBinding) {
            selectedNumEdit.setText("$count")
            selectedNumEdit.onAfterTextChanged {
            }

            closeImage.clickNoRepeat {
                dismiss()
            }
            decreaseImage.clickNoRepeat {
            }
            increaseImage.clickNoRepeat {
            }
        }
    }
}
