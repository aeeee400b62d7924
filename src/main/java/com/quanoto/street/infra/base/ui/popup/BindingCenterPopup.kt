/*
 * Base for centered popups that use view binding: onCreate assigns binding from the subclass, then
 * runs initView before initData, so binding must not be read before the popup is created.
 */
package com.quanoto.street.infra.base.ui.popup

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.CenterPopupView

@StabilityInferred(parameters = 0)
abstract class BindingCenterPopup<VB : ViewBinding>(context: Context) : CenterPopupView(context) {


    lateinit var binding: VB


    override fun onCreate() {
        binding = getViewBinding()
        binding.root.requestFocus()
        initView()
        initData()
    }

    abstract fun getViewBinding(): VB

    open fun initData() {}

    abstract fun initView()
}
