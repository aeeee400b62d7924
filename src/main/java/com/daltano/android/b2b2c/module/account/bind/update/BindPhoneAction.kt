package com.daltano.android.b2b2c.module.account.bind.update

import android.view.View
import androidx.lifecycle.Observer
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentBindPhoneBinding
import com.quanoto.street.infra.base.ui.toast.showToast

/**
 * Clicks and observers of the change-phone screen, picked by [code]: 0 code for the old phone, 1 code for
 * the new phone (checks the old phone's code), 2 back, 3 next step, 4 step (1 verify old, 2 bind new),
 * 5 countdown, 6 code request in progress.
 */
class BindPhoneAction(private val fragment: BindPhoneFragment, private val code: Int) : (View) -> Unit, Observer<Any?> {

    private val binding get() = fragment.binding

    override fun invoke(view: View) {
        val viewModel = fragment.getViewModel()
        when (code) {
            0 -> viewModel.bindPhoneVerifyOld()
            1 -> viewModel.getBindPhoneVerCode(
                binding.etPhone.text?.trim()?.toString().orEmpty(),
                binding.etVerifyCodeOld.text?.trim()?.toString().orEmpty()
            )
            2 -> fragment.activity?.finish()
            3 -> {
                if (binding.etVerifyCodeOld.text.isNullOrBlank()) {
                    showToast("请输入验证码")
                    return
                }
                // Ends the old phone's countdown, so a code can be asked for the new phone at once.
                viewModel.loading.value = false
                viewModel.step.value = 2
            }
        }
    }

    override fun onChanged(value: Any?) {
        when (code) {
            4 -> {
                binding.llVerifyOld.visibility = if (value == 2) View.GONE else View.VISIBLE
                binding.llBindNew.visibility = if (value == 2) View.VISIBLE else View.GONE
            }
            5 -> {
                val text = (value as Int?)?.let { "${it}s" } ?: fragment.getString(R.string.get_verify_code)
                binding.tvGetVerifyCodeOld.text = text
                binding.tvGetVerifyCode.text = text
            }
            6 -> {
                binding.tvGetVerifyCodeOld.isEnabled = value != true
                binding.tvGetVerifyCode.isEnabled = value != true
            }
        }
    }
}

/** Bind click of the change-phone screen: binds the new phone with its code. */
class BindPhoneBindingAction(private val fragment: BindPhoneFragment, private val binding: FragmentBindPhoneBinding) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.getViewModel().bindPhoneVerify(
            binding.etPhone.text?.trim()?.toString().orEmpty(),
            binding.etVerifyCode.text?.trim()?.toString().orEmpty()
        )
    }
}
