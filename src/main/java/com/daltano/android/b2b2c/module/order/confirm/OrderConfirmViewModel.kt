/*
 * Drives the order confirmation screen. On start it launches two coroutines: one loads the default
 * delivery address, and one loads the pre-order named by the saved-state key and builds one
 * merchant request per merchant. Each price computation sends preOrderNo, the merchant requests
 * and the selected address id to the order repository, and the result goes to computedPrice. The
 * price is recomputed after the pre-order loads and after an address is picked. The default
 * address recomputes it only if the pre-order has already arrived. Placing the order posts the new
 * order number on the event bus, opens the cashier and finishes the activity.
 */
package com.daltano.android.b2b2c.module.order.confirm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.daltano.android.b2b2c.module.order.pay.PayCashierActivity
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.request.OrderMerchantRequest
import com.quanoto.street.deps.service.model.request.RequestCreateOrder
import com.quanoto.street.deps.service.model.request.RequestOrderComputedPrice
import com.quanoto.street.deps.service.model.response.Address
import com.quanoto.street.deps.service.model.response.OrderComputedPrice
import com.quanoto.street.deps.service.model.response.PreOrderInfo
import com.quanoto.street.deps.service.repository.AddressRepository
import com.quanoto.street.deps.service.repository.OrderRepository
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.event.bus.postEvent
import com.quanoto.street.infra.log.KLLog
import kotlinx.coroutines.launch

class OrderConfirmViewModel(savedStateHandle: SavedStateHandle) : KLBaseViewModel() {
    val placeholderLiveData = MutableLiveData<Boolean>()

    // preOrderNo
    private val preOrderNo: String? = savedStateHandle[KEY_PRE_ORDER_NO]

    // 选中的收货地址
    val selectedAddress = MutableLiveData<Address?>()

    // 预下单 信息
    val preOrderInfo = MutableLiveData<PreOrderInfo?>()

    // 下单 商家参数请求集合
    val merchantRequests = MutableLiveData<MutableList<OrderMerchantRequest>?>()

    // 订单计算后的 价格
    val computedPrice = MutableLiveData<OrderComputedPrice?>()

    // 选中的收货地址 id, handed to the address picker
    val addressId: Int?
        get() = selectedAddress.value?.id

    init {
        // Starting with an empty list lets the !! reads in createOrder and orderComputedPrice
        // succeed before the pre-order has loaded, or when it lists no merchants.
        merchantRequests.value = mutableListOf()

        viewModelScope.launch { defaultAddress() }
        preOrderNo?.let { viewModelScope.launch { loadPreOrder(it) } }
    }

    // 下单
    fun createOrder() {
        viewModelScope.launch {
            showLoading()

            // The address id is sent as null when no address was loaded or picked.
            val result = OrderRepository().createOrder(
                RequestCreateOrder(
                    preOrderNo = preOrderNo!!,
                    orderMerchantRequestList = merchantRequests.value!!,
                    addressId = selectedAddress.value?.id
                )
            )
            closeLoading()
            when (result) {
                is Result.Success -> {
                    // The new order number reaches listeners on KEY_EVENT_BUS before this screen
                    // closes.
                    postEvent(KEY_EVENT_BUS, result.data.orderNo)
                    KLLog.d("【订单】 创建订单成功：-------${result.data.toJson()}")
                    // If no activity is attached, the event is still posted but no navigation
                    // happens.
                    activity?.apply {
                        PayCashierActivity.start(this, result.data.orderNo)
                        finish()
                    }
                }

                is Result.Error -> {
                    KLLog.d("【订单】 创建订单失败：-------${result.exception.message}")
                    showToast(result.exception.message)
                }
            }
        }
    }

    // 选择地址: the picked address replaces the selection and the price is computed again
    fun setSelectedAddress(id: Int) {
        viewModelScope.launch {
            when (val result = AddressRepository().addressList()) {
                is Result.Success -> {
                    // The address list is fetched again and searched by id. If the id is missing,
                    // for example 7 when only ids 3 and 5 are returned, the selection stays as it
                    // was and the price is not recomputed.
                    selectedAddress.value = result.data.firstOrNull { it.id == id } ?: return@launch
                    orderComputedPrice()
                }

                is Result.Error -> showToast(result.exception.message)
            }
        }
    }

    // 获取 默认地址
    private suspend fun defaultAddress() {
        val result = AddressRepository().defaultAddress()
        when (result) {
            is Result.Success -> {
                selectedAddress.value = result.data
                // If the pre-order loaded first, its price was computed without this address, so
                // it is computed again. If the address came first, loadPreOrder's own computation
                // already includes it.
                if (preOrderInfo.value != null) orderComputedPrice()
            }

            is Result.Error -> {
            }
        }
    }

    // 加载 预下单
    private suspend fun loadPreOrder(preOrderNo: String) {
        showLoading()
        val result = RepositoryFactory.orderRepository.loadPreOrder(preOrderNo)

        // Loading is hidden before branching, so both success and error clear it.
        closeLoading()
        when (result) {
            is Result.Success -> {
                preOrderInfo.value = result.data
                // 填充下单 参数
                if (!result.data.merchantInfoList.isNullOrEmpty()) {
                    val temp = mutableListOf<OrderMerchantRequest>()
                    result.data.merchantInfoList?.forEach { merchantInfo ->
                        temp.add(
                            OrderMerchantRequest(
                                merId = merchantInfo.merId,
                                remark = "",
                                shippingType = merchantInfo.shippingType,
                                userCouponId = merchantInfo.userCouponId
                            )
                        )
                    }
                    merchantRequests.value = temp
                }
                // 计算价格
                viewModelScope.launch { orderComputedPrice() }
            }

            is Result.Error -> {
                showToast(result.exception.message)
            }
        }
    }

    // 计算价格
    private suspend fun orderComputedPrice() {
        showLoading()
        val result = RepositoryFactory.orderRepository.orderComputedPrice(
            RequestOrderComputedPrice(
                isUseIntegral = false,
                preOrderNo = preOrderNo!!,
                orderMerchantRequestList = merchantRequests.value!!,
                addressId = selectedAddress.value?.id
            )
        )

        closeLoading()
        when (result) {
            is Result.Success -> {
                computedPrice.value = result.data
            }

            is Result.Error -> {
                // On error, computedPrice keeps its last value.
                showToast(result.exception.message)
            }
        }
    }

    companion object {
        const val KEY_PRE_ORDER_NO = "preOrderNo"
        const val KEY_EVENT_BUS = "ORDER_CREATE_SUCCESS"
    }
}
