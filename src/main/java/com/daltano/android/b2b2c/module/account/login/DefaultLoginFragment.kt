/*
 * Drives the login screen by observing DefaultLoginModel LiveData and forwarding taps to the
 * model. The observers switch between the password and verify-code inputs, show the code countdown
 * and lock the send button. Taps pass trimmed phone, password or code text to the model, and a
 * successful password or code login finishes the host activity through a callback. The WeChat
 * button first shows a privacy popup, and its confirm callback calls wechatLogin. The agreement
 * text is built once with colored, clickable spans over its two bracketed titles.
 */
package com.daltano.android.b2b2c.module.account.login

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentDefaultLoginBinding
import com.daltano.android.b2b2c.ui.widdget.dialog.PrivacyPolicyPopup
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

@StabilityInferred(parameters = 0)
class DefaultLoginFragment : KLBaseVBFragment<FragmentDefaultLoginBinding>(){
    /**
     * The model is created lazily on first access through viewModel and is scoped to this
     * fragment.
     */
    private val viewModelDelegate = viewModels<DefaultLoginModel>()

    val viewModel
        get() = viewModelDelegate.value

    /**
     * The base class gets the same instance, so both work on one model.
     */
    override fun getViewModel(): KLBaseViewModel = viewModel

    fun showPrivacyPopup(loginType: Int) {
        val builder = XPopup.Builder(context)
        // popup options are written straight into the builder's PopupInfo
        val popupInfo = builder.popupInfo
        popupInfo.hostLifecycle = lifecycle
        builder.a()
        builder.b()
        popupInfo.k = false
        // The back key cannot close the popup, so the user has to answer it.
        popupInfo.isDismissOnBackPressed = false
        popupInfo.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.color_transparent)
        // The confirm callback runs wechatLogin with the loginType given here; requireContext
        // throws if the fragment has been detached by the time it fires.
        val popupView: BasePopupView = PrivacyPolicyPopup(requireContext()) {
            viewModel.wechatLogin(requireContext(), loginType)
        }
        popupView.popupInfo = popupInfo
        popupView.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        activity?.let { activity ->
            val agreement = "\u767b\u5f55\u5373\u4ee3\u8868\u4f60\u540c\u610f\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b"
            // The ranges come from the first and last bracket pairs, and each end adds 1 because
            // span ends are exclusive; if the first 《 is at 8 and 》 at 13, the span covers 8 up to
            // 14, including the closing bracket.
            val userLinkStart: Int = agreement.indexOf("《")
            val userLinkEnd: Int = agreement.indexOf("》") + 1
            val privacyLinkStart: Int = agreement.lastIndexOf("《")
            val privacyLinkEnd: Int = agreement.lastIndexOf("》") + 1
            val spannableString = SpannableString(agreement)
            // The click span and the color span share one range, so the tappable part and the
            // colored part line up.
            spannableString.setSpan(
                UserAgreementSpan(activity),
                userLinkStart,
                userLinkEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_683402)),
                userLinkStart,
                userLinkEnd,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                PrivacyPolicySpan(activity),
                privacyLinkStart,
                privacyLinkEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_683402)),
                privacyLinkStart,
                privacyLinkEnd,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.tvAgreement.text = spannableString
            // LinkMovementMethod sends taps to clickable spans in the text, and the transparent
            // highlight hides the tap flash.
            binding.tvAgreement.movementMethod = LinkMovementMethod()
            binding.tvAgreement.highlightColor = Color.TRANSPARENT

        }
        viewModel.loginTab.observe(viewLifecycleOwner) {
            // 1 is password login, anything else code login.
            binding.llInputPassword.visibility = if (it == 1) View.VISIBLE else View.GONE
            binding.llInputVerifyCode.visibility = if (it == 1) View.GONE else View.VISIBLE
        }
        viewModel.countDown.observe(viewLifecycleOwner) {
            // Zero restores the label; any other value such as 42 is shown as "42s".
            binding.tvGetVerifyCode.text = if (it == 0) getString(R.string.get_verify_code) else "${it}s"
        }
        viewModel.codeSending.observe(viewLifecycleOwner) {
            // The button stays disabled while a code request is in progress.
            binding.tvGetVerifyCode.isEnabled = !it
        }
        binding.run {
            cbAgreement.clickNoRepeat {
                cbAgreement.isSelected = !cbAgreement.isSelected
            }
            tvGetVerifyCode.clickNoRepeat {
                // Asking for a code while the password row is showing hides both input rows and
                // leaves loginTab unchanged.
                if (llInputPassword.visibility == View.VISIBLE) {
                    llInputPassword.visibility = View.GONE
                    llInputVerifyCode.visibility = View.GONE
                }
                val phone = etPhone.text.toString().trim()
                viewModel.getVerifyCode(phone,activity)
            }
            tvLogin.clickNoRepeat {
                // The mode is read from the password row's visibility, not from loginTab.
                if (llInputPassword.visibility == View.VISIBLE) {
                    val phone = etPhone.text.toString().trim()
                    val password = etPassword.text.toString().trim()
                    // On success the callback finishes the host activity, which closes login.
                    viewModel.login(phone,password) {
                        activity?.finish()
                    }
                } else {
                    val phone = etPhone.text.toString().trim()
                    val code = etVerifyCode.text.toString().trim()
                    viewModel.quicklyLogin(phone,code) {
                        activity?.finish()
                    }
                }
            }
            // Setting loginTab fires the observer above, which swaps the input rows.
            ivPwdLogin.clickNoRepeat { viewModel.loginTab.value = 1 }
            ivVerifyLogin.clickNoRepeat { viewModel.loginTab.value = 0 }
            // WeChat login always goes through the privacy popup, with type 0.
            ivWechatLogin.clickNoRepeat {
                showPrivacyPopup(0)
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDefaultLoginBinding {
        return FragmentDefaultLoginBinding.inflate(layoutInflater, container, false)
    }
}
