package com.daltano.android.b2b2c.module.order.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.AlipayApi
import com.alipay.sdk.app.PayTask
import com.alipay.sdk.m.o.c
import com.alipay.sdk.m.w.b_2
import com.alipay.sdk.m.y.f
import com.daltano.android.b2b2c.module.order.pay.result.PayResultActivity
import com.daltano.android.b2b2c.util.WeChatHelper
import com.daltano.android.b2b2c.util.alipay.AlipayManager
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.request.RequestOrderPayment
import com.quanoto.street.deps.service.model.response.Cashier
import com.quanoto.street.deps.service.model.response.PayConfig
import com.quanoto.street.deps.service.repository.OrderRepository
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.event.bus.postEvent
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class PayCashierModel(
    savedStateHandle: SavedStateHandle,
) : KLBaseViewModel() {

    var paying = false

    val orderNo: String? = savedStateHandle["orderNo"]

    val cashierData = MutableLiveData<Cashier>()

    @Suppress("SpellCheckingInspection")
    val payConfigData = MutableLiveData<PayConfig>()

    val payType = MutableLiveData<String>()

    // shared AlipayManager, created once under the companion's lock
    @Suppress("SpellCheckingInspection")
    private val alipayManager: AlipayManager =
        AlipayManager.instance ?: synchronized(AlipayManager) {
            // Second null check inside the lock, so concurrent view models create only one
            // manager.
            AlipayManager.instance ?: AlipayManager().also { AlipayManager.instance = it }
        }

    init {
        // Without an order number, neither the cashier load nor the Alipay registration runs.
        if (!orderNo.isNullOrEmpty()) {
            viewModelScope.launch {
                showLoading()

                val result = OrderRepository().getCashier(orderNo)
                // Loading is closed before branching, so both success and error hide it.
                closeLoading()
                when(result) {
                    is Result.Success -> {
                        cashierData.value = result.data
                        // The pay config is requested only after the cashier loads successfully. A
                        // cashier error skips it.
                        viewModelScope.launch {
                            @Suppress("SpellCheckingInspection")
                            when (val payConfigResult = OrderRepository().getPayConfig()) {
                                is Result.Success -> payConfigData.value = payConfigResult.data
                                is Result.Error -> showToast(payConfigResult.exception.message)
                            }
                        }
                    }
                    is Result.Error -> showToast(result.exception.message)
                }
            }

            // init ali pay
            // 注册到支付宝
            App._context?.let { context ->
                val builder = b_2.a()
                c.a()
                builder.a = context.applicationContext
                val appId = ""
                val isSupportRegisterApp: Boolean = !com.alipay.sdk.m.o.b_2.k().h(null)
                f.a(
                    "mspl",
                    "AlipayApi registerApp appId: $appId isSupportRegisterApp:$isSupportRegisterApp registerAppServiceConnectSuccess:${AlipayApi.b}"
                )
                if (isSupportRegisterApp) {
                    val isFetchConfigWhenRegisterApp = com.alipay.sdk.m.o.b_2.k().D
                    // The flag is nullable, and null is treated as false.
                    val fetchSdkConfigWhenRegisterApp: Boolean =
                        isFetchConfigWhenRegisterApp != null && isFetchConfigWhenRegisterApp
                    f.a(
                        "mspl",
                        "AlipayApi registerApp isFetchConfigWhenRegisterApp: $fetchSdkConfigWhenRegisterApp"
                    )
                    if (fetchSdkConfigWhenRegisterApp) {
                        PayTask.fetchSdkConfig(context)
                    }
                    // The service is bound only while the flag logged as
                    // registerAppServiceConnectSuccess is false. This avoids a second binding.
                    if (!AlipayApi.b) {
                        val intent = Intent()
                        intent.setPackage("com.eg.android.AlipayGphone")
                        intent.action = "com.eg.android.AlipayGphone.CashierSDKRegister"
                        val bundle = Bundle()
                        bundle.putString("appId", appId)
                        intent.putExtras(bundle)
                        AlipayApi.a = AlipayApi.a()
                        // BIND_AUTO_CREATE starts the service if it is not already running.
                        val bindServiceResult: Boolean = context.bindService(intent, AlipayApi.a, Context.BIND_AUTO_CREATE)
                        f.a(
                            "mspl",
                            "AlipayApi registerApp bindServiceResult:$bindServiceResult"
                        )
                        // The context is held only weakly, so this static reference does not keep
                        // it alive.
                        AlipayApi.c = WeakReference(context)
                    }
                }
            }
        } else {
            showToast("未获取到订单信息，请稍后重试")
        }
    }

    fun orderPayment() {
        viewModelScope.launch {
            // Maps the selected type to the server's payment method. An unknown or unset type
            // sends an empty method.
            val paymentMethod: String = when (payType.value) {
                "weixin" -> "mini"
                "alipay" -> "alipayApp"
                "yue" -> "yue"
                else -> ""
            }
            // This is set before any payment starts. Only the error branch clears it, so a success
            // or a launched mini program keeps it true.
            paying = true
            // WeChat payment skips the server call and opens the mini program directly with the
            // order number and price.
            if ("weixin" == payType.value) {
                App._context?.let { context ->
                    WeChatHelper.getInstance(context)
                        .launchMiniProgram(
                            orderNo!!,
                            cashierData.value?.payPrice ?: ""
                        )
                }
            } else {
                showLoading("支付中...")
                val request =
                    RequestOrderPayment(orderNo!!, paymentMethod, payType.value.toString())
                val result = OrderRepository().orderPayment(request)
                closeLoading()
                when (result) {
                    is Result.Success -> {
                        if ("yue" == payType.value) {
                            // Listeners get 1 for a successful payment and 0 for failure, matching
                            // refreshPayResult.
                            postEvent("ORDER_PAY_RESULT", 1)
                            activity?.let { activity ->
                                PayResultActivity.start(activity,
                                    orderNo,
                                    cashierData.value?.payPrice ?: "",
                                    payType.value.toString(),
                                    true,
                                    null)
                            }
                            showToast("支付成功")
                            // The cashier closes after the result page starts, so returning does
                            // not show it again.
                            finish()

                        } else if ("alipay" == payType.value) {
                            result.data.alipayRequest?.let {
                                activity?.let { activity ->
                                    alipayManager.payCallback = { refreshPayResult(true) }
                                    // the Alipay SDK call blocks, so it runs off the main thread
                                    Thread { alipayManager.pay(activity, it) }.start()
                                }
                            }
                        } else if ("weixin" == payType.value) {
                            App._context?.let { context ->
                                WeChatHelper.getInstance(context).launchMiniProgram(
                                    orderNo,
                                    cashierData.value?.payPrice ?: ""
                                )
                            }
                        }
                    }
                    is Result.Error -> {
                        if("yue" == payType.value) {
                            activity?.let { activity ->
                                PayResultActivity.start(activity,
                                    orderNo,
                                    cashierData.value?.payPrice ?: "",
                                    payType.value.toString(),
                                    false, result.exception.message)
                            }
                            showToast("支付失败")
                            finish()
                        } else {
                            showToast(result.exception.message)
                        }
                        // Clearing the flag after a failure lets the user submit the payment
                        // again.
                        paying = false
                    }
                }
            }
        }
    }

    fun refreshPayResult(showResult: Boolean) {
        // 余额支付直接回调
        if("yue" == payType.value) {
            return
        }
        viewModelScope.launch {
            showLoading()
            // Any type other than "alipay", including an unset one, queries the WeChat result.
            val result = when("alipay" == payType.value) {
                true -> OrderRepository().aliPayResult(orderNo!!)
                false -> OrderRepository().wechatPayResult(orderNo!!)
            }
            closeLoading()
            when(result) {
                is Result.Success -> {
                    // Without showResult, only a confirmed payment leads to the result page. An
                    // unpaid or failed query leaves the cashier open so the user can pay again.
                    if (showResult || result.data) {
                        postEvent("ORDER_PAY_RESULT", if(result.data) 1 else 0)
                        activity?.let { activity ->
                            PayResultActivity.start(activity, orderNo!!, cashierData.value?.payPrice ?: "", payType.value.toString(), result.data, null)
                        }
                        finish()
                    }
                }
                is Result.Error -> {
                    if (showResult) {
                        postEvent("ORDER_PAY_RESULT", 0)
                        activity?.let { activity ->
                            PayResultActivity.start(activity, orderNo!!, cashierData.value?.payPrice ?: "", payType.value.toString(), false, result.exception.message)
                        }
                        finish()
                    }
                }
            }
        }
    }
    companion object {
    }

}
