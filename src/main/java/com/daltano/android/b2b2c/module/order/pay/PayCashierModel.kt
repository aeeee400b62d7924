/*
 * A view model for an order checkout screen: it reads the order number from saved state, loads the
 * cashier data and then the pay config, and exposes both through LiveData. payType is set through
 * selectPayType or startPay. orderPayment then turns that type into a server payment method and
 * either opens a WeChat mini program or sends a payment request to OrderRepository. Balance
 * payments are settled by that response alone, while Alipay and WeChat outcomes are confirmed
 * later by refreshPayResult, which asks the server, posts ORDER_PAY_RESULT and opens
 * PayResultActivity.
 */
package com.daltano.android.b2b2c.module.order.pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.AlipayApi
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
import kotlinx.coroutines.launch

class PayCashierModel(
    savedStateHandle: SavedStateHandle,
) : KLBaseViewModel() {

    /**
     * Set to true when a payment attempt starts; it is cleared only when the repository payment
     * request fails.
     */
    var paying = false

    /**
     * Read once from the saved-state key "orderNo"; if it is null or empty, no loading happens and
     * init only shows a toast.
     */
    val orderNo: String? = savedStateHandle["orderNo"]

    val cashierData = MutableLiveData<Cashier>()

    @Suppress("SpellCheckingInspection")
    val payConfigData = MutableLiveData<PayConfig>()

    /**
     * Compared below against "weixin", "alipay" and "yue"; it stays null until a type is chosen.
     */
    val payType = MutableLiveData<String>()

    // shared AlipayManager, created once under the companion's lock
    @Suppress("SpellCheckingInspection")
    private val alipayManager: AlipayManager =
        AlipayManager.instance ?: synchronized(AlipayManager) {
            AlipayManager.instance ?: AlipayManager().also { AlipayManager.instance = it }
        }

    init {
        if (!orderNo.isNullOrEmpty()) {
            viewModelScope.launch {
                showLoading()

                // The pay config is fetched only after the cashier call succeeds, so payConfigData
                // stays empty whenever the cashier load fails.
                val result = OrderRepository().getCashier(orderNo)
                closeLoading()
                when(result) {
                    is Result.Success -> {
                        cashierData.value = result.data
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
                val appId = ""
                // Registration is started right after the cashier load is launched, without
                // waiting for that load to finish.
                AlipayApi.registerApp(context.applicationContext, appId)
            }
        } else {
            showToast("未获取到订单信息，请稍后重试")
        }
    }

    fun selectPayType(type: String) {
        payType.value = type
    }

    fun pay() = orderPayment()

    /** Balance payment needs no app: with no type picked yet, the first open method is picked. */
    fun startPay(activity: FragmentActivity, config: PayConfig) {
        // Fills payType only when nothing is chosen yet. It checks WeChat, then Alipay, then
        // balance, so with both WeChat and Alipay open, "weixin" is picked; with none open it
        // stays null.
        if (payType.value == null) {
            payType.value = when {
                config.payWechatOpen -> "weixin"
                config.aliPayStatus -> "alipay"
                config.yuePayStatus -> "yue"
                else -> null
            }
        }
    }

    /** After coming back from WeChat: asks the shop whether the order was paid. */
    fun queryPayResult() = refreshPayResult(true)

    fun orderPayment() {
        viewModelScope.launch {
            // Maps the chosen type to the server's method name, for example "alipay" becomes
            // "alipayApp"; a null or unknown type gives "".
            val paymentMethod: String = when (payType.value) {
                "weixin" -> "mini"
                "alipay" -> "alipayApp"
                "yue" -> "yue"
                else -> ""
            }
            paying = true
            // WeChat skips the repository payment call and launches the mini program with the
            // order number and the cashier pay price, or "" when no cashier data has loaded.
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
                        // A successful balance payment is final: it posts ORDER_PAY_RESULT with 1,
                        // opens a success result screen if an activity is attached, and closes
                        // this screen.
                        if ("yue" == payType.value) {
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
                            finish()

                        } else if ("alipay" == payType.value) {
                            // Alipay needs the request string from the response; if it is null,
                            // nothing further happens. The callback re-queries with showResult
                            // true, so a result screen follows whatever the server then answers.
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
                        // A failed balance payment still opens the result screen, marked failed
                        // with the error message; other types only show the message and stay on
                        // the cashier.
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
                        // Clearing the flag here lets a new attempt start after an error.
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
            // Only "alipay" uses the Alipay status endpoint; every other type, including null,
            // queries the WeChat one.
            val result = when("alipay" == payType.value) {
                true -> OrderRepository().aliPayResult(orderNo!!)
                false -> OrderRepository().wechatPayResult(orderNo!!)
            }
            closeLoading()
            when(result) {
                is Result.Success -> {
                    // With showResult false, only a paid order leaves the screen, and an unpaid
                    // one stays silent so the user can keep paying. With true, both outcomes post
                    // the event (1 paid, 0 unpaid) and open the result screen.
                    if (showResult || result.data) {
                        postEvent("ORDER_PAY_RESULT", if(result.data) 1 else 0)
                        activity?.let { activity ->
                            PayResultActivity.start(activity, orderNo!!, cashierData.value?.payPrice ?: "", payType.value.toString(), result.data, null)
                        }
                        finish()
                    }
                }
                is Result.Error -> {
                    // Errors are shown only on an explicit check; a silent check that fails leaves
                    // the screen unchanged.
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
