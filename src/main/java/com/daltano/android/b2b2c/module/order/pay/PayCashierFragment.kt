/*
 * Runs the cashier page, where the user picks a pay method, pays, and watches a countdown until
 * the order is cancelled automatically. Clicks go to PayCashierModel, and its LiveData drive the
 * page: cashierData starts the countdown and shows the price, payConfigData hands the
 * configuration to startPay with the host activity, and payType marks one method row as selected.
 * When the page resumes while a WeChat payment is in progress, a dialog asks whether it was paid.
 */
package com.daltano.android.b2b2c.module.order.pay

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentPayCashierBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.popup.AlertPopup
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.TimeUtils
import com.quanoto.street.infra.common.utils.dp2px
import com.quanoto.street.infra.event.bus.postEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class PayCashierFragment : KLBaseVBFragment<FragmentPayCashierBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentPayCashierBinding {
        return FragmentPayCashierBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Scoped to this fragment, so the model survives configuration changes but not the fragment
     * itself.
     */
    val viewModel: PayCashierModel by viewModels()

    override fun getViewModel(): KLBaseViewModel = viewModel
    override fun onResume() {
        super.onResume()
        // Back from the WeChat app: ask the user whether the payment went through
        if (viewModel.paying && viewModel.payType.value == "weixin") {
            activity?.let {
                showAlertDialog(
                    AlertPopup.create(
                        requireContext()
                    ) { viewModel.queryPayResult() }.title(it.getString(R.string.dialog_confirm_pay))
                        .content(it.getString(R.string.dialog_confirm_pay_success))
                        .contentGravity(Gravity.CENTER).cancelText(
                            it.getString(R.string.dialog_unpaid)
                        )
                        .confirmText(it.getString(R.string.dialog_paid)).showCancel(true)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        statusBarTransparent()

        val statusBarHeight = statusBarHeight()
        // The title bar grows by the status bar height to stay visible under the transparent
        // status bar; e.g. dp2px(41)=123 plus 24 gives 147px.
        if (statusBarHeight > 0) {
            binding.clTitle.setPadding(0, statusBarHeight, 0, 0)
            binding.clTitle.layoutParams.height = dp2px(41) + statusBarHeight
        }
        binding.ivBack.clickNoRepeat { activity?.finish() }

        binding.slWechatPay.clickNoRepeat { viewModel.selectPayType("weixin") }
        binding.slAliPay.clickNoRepeat { viewModel.selectPayType("alipay") }
        binding.slBalancePay.clickNoRepeat { viewModel.selectPayType("yue") }
        binding.tvPayNow.clickNoRepeat { viewModel.pay() }

        // Seconds left until cancelDateTime, e.g. 90500 ms ahead gives 90; every emission launches
        // another countdown.
        viewModel.cashierData.observe(
            viewLifecycleOwner
        ) { startCountDown((it.cancelDateTime - System.currentTimeMillis()) / 1000) }
        // The amount to pay, beside the layout's currency unit.
        viewModel.cashierData.observe(viewLifecycleOwner) { binding.tvPayPrice.text = it.payPrice }
        // Each pay configuration that is emitted starts the payment flow with the host activity.
        viewModel.payConfigData.observe(
            viewLifecycleOwner
        ) { viewModel.startPay(requireActivity(), it) }
        // At most one row is selected; a value outside the three codes deselects all three.
        viewModel.payType.observe(
            viewLifecycleOwner
        ) { type ->
            binding.slWechatPay.isSelected = type == "weixin"
            binding.slAliPay.isSelected = type == "alipay"
            binding.slBalancePay.isSelected = type == "yue"
        }
    }

    // Counts the remaining payment time down once a second, then cancels the order and closes the page
    private fun startCountDown(sec: Long) {
        // The countdown is tied to the fragment's lifecycle scope, so it stops when the fragment
        // is destroyed.
        lifecycleScope.launch {
            var time = sec
            // When sec is zero or negative, the loop is skipped and cancellation follows one
            // second later.
            while (time > 0) {
                // The view can be gone while the loop keeps running; the null check then skips the
                // label update.
                _binding?.apply {
                    tvTime.text = "支付剩余时间 ${
                        TimeUtils.millis2String(
                            time * 1000,
                            TimeUtils.MMSS_PATTERN
                        )
                    }"
                }
                delay(1000L)
                time--
            }
            delay(1000L)
            // The cancel topic is posted before the page closes, so subscribers learn of it even
            // though this page is finishing.
            postEvent("TOPIC_ORDER_CANCEL")
            activity?.finish()
        }
    }
}
