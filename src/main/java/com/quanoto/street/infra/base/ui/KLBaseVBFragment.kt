/*
 * Puts view binding on top of KLBaseFragment. onCreateView stores the binding from
 * createViewBinding and returns its root, and onDestroyView clears it after the base teardown, so
 * binding is usable only between those two calls. The dialog helpers fill XPopup settings with
 * this fragment's lifecycle as host and copy them onto the popup before showing it.
 */
package com.quanoto.street.infra.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.quanoto.street.infra.base.ui.popup.AlertPopup
import com.quanoto.street.infra.base.ui.popup.BottomOperationPopup
import com.quanoto.street.infra.log.KLLog
import com.lxj.xpopup.XPopup

/**
 * 将 [ViewBinding] 抽象一层，取消子类中 view binding 模板代码
 */
abstract class KLBaseVBFragment<VB : ViewBinding> : KLBaseFragment() {

    /**
     * Lets callbacks that may run after the view is gone skip their work instead of reaching the
     * throwing binding getter.
     */
    fun checkBinding(callback: () -> Unit) {
        if (_binding == null) {
            KLLog.i("_binding is null!!")
            return
        }
        callback()
    }

    fun killMyself() {
        // Uses commit(), so calling this after state has been saved throws IllegalStateException.
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()
    }

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    var _binding: VB? = null

    /**
     * Throws NullPointerException outside the view lifecycle; use checkBinding or _binding when
     * unsure.
     */
    val binding: VB
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = createViewBinding(inflater, parent)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * 展示底部操作列表弹框
     */
    fun showOperationDialog(operationList: List<String>, clickPos: (position: Int, text: String) -> Unit) {
        val actionSheet = BottomOperationPopup.create(requireContext(), operationList, clickPos)
        val builder = XPopup.Builder().apply {
            // Passes this fragment's lifecycle to the popup as its host.
            popupInfo.hostLifecycle = lifecycle
            a()
            popupInfo.j = false
            b()
            popupInfo.k = false
            popupInfo.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.color_white)
        }
        actionSheet.popupInfo = builder.popupInfo
        actionSheet.show()
    }

    /**
     * 展示Alert弹框类型的Dialog
     */
    fun showAlertDialog(
        alertPopup: AlertPopup, dismissOnTouchOutside: Boolean = true
    ) {
        val builder = XPopup.Builder().apply {
            popupInfo.hostLifecycle = lifecycle
            a()
            b()
            popupInfo.k = false
            // Back never closes the alert. An outside touch closes it only when
            // dismissOnTouchOutside is true, which is the default.
            popupInfo.isDismissOnBackPressed = false
            popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside
            popupInfo.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.color_transparent)
        }
        alertPopup.popupInfo = builder.popupInfo
        alertPopup.show()
    }

}
