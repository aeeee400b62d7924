/*
 * Bottom popup for share targets and other operations, set up as two horizontal lists in
 * DialogShareAndOperationBinding. The layout comes from getImplLayoutId and the binding is
 * attached to the already-inflated popupImplView rather than inflated again. initView sets the
 * list layout managers and initData hides the divider line.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.share

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.DialogShareAndOperationBinding
import com.quanoto.street.infra.base.ui.popup.BindingBottomPopup
import com.quanoto.street.infra.common.kts.gone

@SuppressLint("ViewConstructor")
class ShareAndOperationPopup protected
    constructor() : BindingBottomPopup<DialogShareAndOperationBinding>(null) {

    private val shareAdapter: ShareSceneRcyAdapter
        get() = throw NullPointerException()
    private val operationAdapter: ShareSceneRcyAdapter
        get() = throw NullPointerException()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_and_operation
    }

    override fun initData() {
        binding.apply {
            // The gone helper here takes the view as an argument.
            gone(viewLine)
        }
    }

    override fun initView() {
        binding.apply {
            // Both lists scroll sideways with items in normal order from the start edge.
            shareSceneList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            otherOperationList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        }
    }

    override fun getViewBinding(): DialogShareAndOperationBinding {
        // bind attaches to the view the popup already inflated, so getImplLayoutId must name the
        // layout this binding was generated from.
        return DialogShareAndOperationBinding.bind(popupImplView)
    }
}
