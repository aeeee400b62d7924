/*
 * Shows the outcome of a payment using values held by PayResultModel. The title bar is pushed
 * below a transparent status bar, and the order number, pay method and amount rows are filled in.
 * payResult then picks either the success or the failure texts and image. Two links lead onward,
 * one to the order detail and one back to the user center main screen.
 */
package com.daltano.android.b2b2c.module.order.pay.result

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentPayResultBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px

class PayResultFragment : KLBaseVBFragment<FragmentPayResultBinding>() {

    val viewModel: PayResultModel by viewModels()

    override fun getViewModel(): KLBaseViewModel = viewModel

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPayResultBinding {
        return FragmentPayResultBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        with(binding) {
            // With a 72px status bar and dp2px(41) at 123px, the title gets 72px of top padding
            // and a 195px height, so its content stays 41dp tall.
            statusBarHeight().apply {
                if (this > 0) {
                    clTitle.setPadding(0, this, 0, 0)
                    clTitle.layoutParams.height = dp2px(41) + this
                }
            }
            orderNoItem.setRightText(viewModel.orderNo)
            // Only weixin, alipay and yue map to a label (WeChat Pay, Alipay, balance), and null
            // or any other value shows empty text.
            payTypeItem.setRightText(when(viewModel.payType){
                "weixin"->{"微信支付"}
                "alipay"->{"支付宝"}
                "yue"->{"余额"}
                else->{""}
            })
            payPriceItem.setRightText(viewModel.payPrice)
            if (viewModel.payResult) {
                titleText.setText("支付成功")
                payResultImage.setImageResource(R.drawable.ic_pay_result_success)
                payResultText.setText("支付已完成")
                payResultTipsText.setText("您可以在订单列表页面查看当前订单动态\n商品将会以最快的速度到您的身边")
            } else {
                titleText.setText("支付失败")
                payResultImage.setImageResource(R.drawable.ic_pay_result_fail)
                payResultText.setText("支付失败")
                // A null or empty error message falls back to the generic retry text.
                payResultTipsText.setText(if(viewModel.errorMessage.isNullOrEmpty()) "抱歉，支付失败，请稍后重试" else viewModel.errorMessage)
            }
        }
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed while
        // the model and its data live on.
        viewModel.resultLiveData.observe(viewLifecycleOwner, ::pageConfig)
        this.binding.lookOrderText.clickNoRepeat{
            viewModel.orderNo?.let {
               OrderRoutePath.navToOrderDetailActivity(this@PayResultFragment,it)
            }
        }
        this.binding.userCenterText.clickNoRepeat{
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of that activity forward and
            // finishes the activities above it in the task, this one included.
            RouteManager.create(UCRoutePath.UC_MainActivity)
                .addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(this)
        }
    }

    private fun pageConfig(value:Any?){

    }
}
