/*
 * Shows the address form in a view-bound fragment whose view model is scoped to this fragment by
 * viewModels(). onViewCreated fits the title bar to the status bar and hands the clicks and both
 * observers to AddressClickHandler instances, each given a different integer code. showRegionPopup
 * opens the region picker with the same view model, but only once allRegions holds a value.
 */
package com.daltano.android.b2b2c.module.address.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentAddOrEditAddressBinding
import com.daltano.android.b2b2c.ui.widdget.dialog.address.SelectAddressRegionPopup
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px
import com.lxj.xpopup.XPopup

/**
 * 编辑地址
 */
class AddOrEditAddressFragment : KLBaseVBFragment<ViewBinding>() {

    val viewModel: AddOrEditAddressViewModel by viewModels()

    override fun getViewModel(): KLBaseViewModel = viewModel

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentAddOrEditAddressBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        (binding as FragmentAddOrEditAddressBinding).run {

            // 状态栏适配
            val statusBarHeight = statusBarHeight()
            // Skipped when no positive height is reported. If dp2px(41) gives 82 px and the status
            // bar is 48 px, the title gets 48 px of top padding and a height of 130 px, which
            // keeps the 82 px content area.
            if (statusBarHeight > 0) {
                clTitle.setPadding(0, statusBarHeight, 0, 0)
                clTitle.layoutParams.height = dp2px(41) + statusBarHeight
            }

            // Each handler gets this fragment and a code: 1 for ivBack, 2 for llAddressStreet and
            // 0 for tvSaveAddress. Codes 3 and 4 are used by the observers below.
            ivBack.clickNoRepeat(action = AddressClickHandler(this@AddOrEditAddressFragment, 1))
            llAddressStreet.clickNoRepeat(action = AddressClickHandler(this@AddOrEditAddressFragment, 2))
            tvSaveAddress.clickNoRepeat(action = AddressClickHandler(this@AddOrEditAddressFragment, 0))

            viewModel.run {
                // Tied to viewLifecycleOwner, so the observers are removed when the view is
                // destroyed and are not stacked when the view is recreated.
                address.observe(viewLifecycleOwner, AddressClickHandler(this@AddOrEditAddressFragment, 3))
                selectedRegionData.observe(viewLifecycleOwner, AddressClickHandler(this@AddOrEditAddressFragment, 4))
            }
        }
    }

    fun showRegionPopup() {
        // Returns without a popup while the region list is still null, so a tap before the regions
        // load does nothing.
        if (viewModel.allRegions.value == null) return

        // SelectAddressRegionPopup :: 选择省市区对话框
        XPopup.Builder(context).run {
            this.hasShadowBg(false)
            // With outside taps and back presses ignored, the popup can only be closed from inside
            // it.
            dismissOnTouchOutside(false)
            dismissOnBackPressed(false)
            autoOpenSoftInput(false)
            customHostLifecycle(lifecycle)
            popupImplColor(ContextCompat.getColor(requireContext(), R.color.color_white))
            // The popup gets this fragment's view model instance, not a copy of its data.
            asCustom(SelectAddressRegionPopup(requireContext(), viewModel)).show()
        }

    }
}
