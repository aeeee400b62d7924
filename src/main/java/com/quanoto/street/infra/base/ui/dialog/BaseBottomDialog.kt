/*
 * DialogFragment base that builds its view from the subclass's binding, then in onStart stretches
 * the dialog window to full width at the bottom. initView and then initData run in one coroutine
 * tied to the view's lifecycle. initData therefore waits for initView to finish, and both are
 * cancelled when the view is destroyed.
 */
package com.quanoto.street.infra.base.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch

/**
 * Dialog fragment shown at the bottom of the screen. Subclasses give the view binding, then
 * [initView] and [initData] run once the view exists.
 */
abstract class BaseBottomDialog : DialogFragment() {

    private var _binding: ViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * NullPointerException.
     */
    val binding: ViewBinding get() = _binding!!

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    abstract suspend fun initView()

    abstract suspend fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createViewBinding(inflater, container)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            initView()
            initData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding on to views that have been
        // destroyed.
        _binding = null
    }
}
