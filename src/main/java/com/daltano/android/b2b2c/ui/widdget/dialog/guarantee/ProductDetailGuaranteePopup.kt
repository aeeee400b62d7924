/*
 * Bottom popup that lists product guarantees in a vertical list. The two overrides supply the
 * layout id and bind it. initData drops null entries before building the adapter. initView wires
 * both the close icon and the confirm text to dismiss the popup.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.guarantee

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.DialogProductDetailGuaranteeListBinding
import com.quanoto.street.deps.service.model.response.Guarantee
import com.quanoto.street.infra.base.ui.popup.BindingBottomPopup
import com.quanoto.street.infra.common.kts.clickNoRepeat

@SuppressLint("ViewConstructor")
class ProductDetailGuaranteePopup(
    context: Context,
    private val guarantees: List<Guarantee?>
) : BindingBottomPopup<DialogProductDetailGuaranteeListBinding>(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_product_detail_guarantee_list

    override fun getViewBinding() = DialogProductDetailGuaranteeListBinding.bind(popupImplView)

    override fun initData() {
        with(binding) {
            guaranteeList.layoutManager = LinearLayoutManager(context)
            // Null guarantees are dropped here because the adapter takes a list of non-null items.
            guaranteeList.adapter = GuaranteeRcvAdapter(guarantees.filterNotNull())
        }
    }

    override fun initView() = with(binding) {
        closeImage.clickNoRepeat {
            dismiss()
        }
        confirmText.clickNoRepeat {
            dismiss()
        }
    }
}
