/*
 * Shows the WeChat phone-binding form, passes the typed phone number and code to
 * WechatBindPhoneViewModel, and redraws itself from that ViewModel's LiveData. countDownSeconds
 * drives the label of the get-code button, and loadingState swaps the bind button's background.
 * Input is trimmed, and a null text becomes an empty string, before the ViewModel sees it; whether
 * a request is actually sent is decided there.
 */
package com.daltano.android.b2b2c.module.account.bind.wechat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentWechatBindPhoneBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px

/**
 * 功能描述：微信绑定手机号
 */
class WechatBindPhoneFragment : KLBaseVBFragment<FragmentWechatBindPhoneBinding>() {

    /**
     * Because it is created with viewModels(), the SavedStateHandle this ViewModel receives is
     * seeded from this fragment's arguments.
     */
    private val viewModel by viewModels<WechatBindPhoneViewModel>()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWechatBindPhoneBinding {
        return FragmentWechatBindPhoneBinding.inflate(layoutInflater, container, false)
    }

    override fun getViewModel(): KLBaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()

        (binding as FragmentWechatBindPhoneBinding).apply {
            // With a transparent status bar the content draws beneath it, so the title bar is
            // padded down and made taller by the same amount. For example, at density 3 with a
            // 72px bar, the height is 123 + 72 = 195px.
            val statusBarHeight = statusBarHeight()
            if (statusBarHeight > 0) {
                clTitle.setPadding(0, statusBarHeight, 0, 0)
                clTitle.layoutParams.height = dp2px(41) + statusBarHeight
            }
        }
        // The countdown emits 60 down to 0 and then null. The value 0 restores the original label,
        // and the trailing null is skipped, so that label stays.
        viewModel.countDownSeconds.observe(viewLifecycleOwner) {
            it?.let { seconds ->
                val tvGetVerifyCode = (binding as FragmentWechatBindPhoneBinding).tvGetVerifyCode
                if (seconds > 0) {
                    tvGetVerifyCode.text = ("已发送(${seconds}s)")
                } else {
                    tvGetVerifyCode.text = ("获取验证码")
                }
            }
        }

        // True, while a code request is in flight, gives the cancel-style background; false gives
        // the confirm-style one.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            (binding as FragmentWechatBindPhoneBinding).tvBind.background = it?.let {
                context?.resources?.getDrawable(if (it) R.drawable.shape_login_cancel else R.drawable.shape_login_confirm)
            }
        }
        (binding as FragmentWechatBindPhoneBinding).apply {
            ivBack.clickNoRepeat {
                requireActivity().finish()
            }
            // Taps during an active request or countdown reach the ViewModel but are dropped
            // there.
            tvGetVerifyCode.clickNoRepeat {
                viewModel.requestValidCode(
                    etPhone.text?.trim()?.toString().orEmpty()
                )
            }
            tvBind.clickNoRepeat {
                // 绑定手机号
                viewModel.wechatBindingPhone(
                    etPhone.text?.trim()?.toString().orEmpty(),
                    etVerifyCode.text?.trim()?.toString().orEmpty(),
                )
            }
        }
    }

}
