/*
 * Base for bottom popups that use view binding. onCreate binds the inflated layout, keeps it above
 * the navigation bar, and then calls initView before initData, so subclasses can read binding in
 * both.
 */
package com.quanoto.street.infra.base.ui.popup

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BottomPopupView

@StabilityInferred(parameters = 0)
abstract class BindingBottomPopup<VB : ViewBinding>(context: Context) : BottomPopupView(context) {


    lateinit var binding: VB


    override fun onCreate() {
        binding = getViewBinding()
        binding.root.requestFocus()
        // Pad the bottom of the content so it stays above the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Only the bottom padding is replaced with the navigation bar inset, the other sides
            // keep their values, and the insets are passed on unchanged.
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                navigationBarsInsets.bottom
            )

            insets
        }
        initView()
        initData()
    }

    abstract fun getViewBinding(): VB


    open fun initData() {}

    abstract fun initView()
}
