/*
 * Backs an order detail screen: it reads the order number from saved state, loads that order's
 * detail as soon as it is created and publishes it through a LiveData. The cancel, delete and
 * confirm-receipt actions follow one pattern: call the order repository inside viewModelScope
 * between showLoading and closeLoading, then on Result.Success post an event-bus topic carrying
 * the order number, and on Result.Error toast the exception message. After a cancel or a delete
 * the screen finishes, while confirming receipt reloads the detail. The view model also subscribes
 * to the refund-apply topic, so a refund submitted elsewhere refreshes this screen.
 */
package com.daltano.android.b2b2c.module.order.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.response.OrderDetail
import com.quanoto.street.deps.service.repository.OrderRepository
import com.daltano.android.b2b2c.module.order.pay.PayCashierActivity
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.event.bus.EventObtain
import com.quanoto.street.infra.event.bus.postEvent
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class OrderDetailViewModel(
    savedStateHandle: SavedStateHandle
) : KLBaseViewModel() {

    companion object {
        /**
         * Other screens match on this topic name to drop a deleted order. The cancel and
         * take-delivery topics are passed as inline literals instead.
         */
        const val TOPIC_ORDER_DELETE = "TOPIC_ORDER_DELETE"
    }


    /**
     * Read once, under the key "orderNo". Every request and the payment launch use it, and none of
     * them run if it is null.
     */
    val orderNo:String? = savedStateHandle.get<String>("orderNo")

    /**
     * Stays null until the first successful load. After that it is replaced on each reload,
     * including the reload after confirming receipt and after a refund event.
     */
    val orderDetailLive = MutableLiveData<OrderDetail?>()

    init {
        if (orderNo.isNullOrEmpty()) {
            // Only a toast is shown here. The activity is finished only if one is attached.
            showToast("未知订单ID")
            activity?.finish()
        }

        loadOrderDetail()
    }

    fun loadOrderDetail() {
        showLoading()
        viewModelScope.launch {
            try {
                // 使用Repository获取订单详情
                val result = OrderRepository().orderDetail(orderNo!!)

                closeLoading()

                when (result) {
                    is Result.Success -> {
                        orderDetailLive.value = result.data
                    }

                    is Result.Error -> {
                        showToast(result.exception.message)
                    }

                    else -> {}
                }
            } catch (e: CancellationException) {

            } catch (e: Exception) {
                // Network-level cancellations are filtered out so they raise no error; every other
                // exception goes to the shared handleError.
                if (isNetworkCancellationException(e).not()) {
                    handleError(e)
                }
            }
        }
    }

    fun cancelOrder() {
        viewModelScope.launch {
            try {
                showLoading()
                val result = OrderRepository().cancelOrder(orderNo!!)

                closeLoading()

                when (result) {
                    is Result.Success -> {
                        // Listeners subscribe by this literal topic string and receive the
                        // cancelled order's number.
                        postEvent("TOPIC_ORDER_CANCEL", orderNo)

                        showToast("取消成功")

                        finish()
                    }

                    is Result.Error -> {
                        showToast(result.exception.message)
                    }

                    else -> {}
                }
            } catch (e: CancellationException) {

            } catch (e: Exception) {
                if (isNetworkCancellationException(e).not()) {
                    handleError(e)
                }
            }
        }
    }

    fun deleteOrder() {
        viewModelScope.launch {
            try {
                showLoading()
                val result = OrderRepository().deleteOrder(orderNo!!)

                closeLoading()

                when (result) {
                    is Result.Success -> {
                        postEvent(TOPIC_ORDER_DELETE, orderNo)

                        showToast("删除成功")

                        finish()
                    }

                    is Result.Error -> {
                        showToast(result.exception.message)
                    }

                    else -> {}
                }
            } catch (e: CancellationException) {

            } catch (e: Exception) {
                if (isNetworkCancellationException(e).not()) {
                    handleError(e)
                }
            }
        }
    }

    fun takeDelivery() {
        viewModelScope.launch {
            try {
                showLoading()
                val result = RepositoryFactory.orderRepository.takeDelivery(orderNo!!)

                closeLoading()

                when (result) {
                    is Result.Success -> {
                        postEvent("TOPIC_TAKE_DELIVERY", orderNo)

                        showToast("确认收货成功")

                        // The order stays open after receipt is confirmed, so the detail is
                        // fetched again to show its new state.
                        loadOrderDetail()
                    }

                    is Result.Error -> {
                        showToast(result.exception.message)
                    }

                    else -> {}
                }
            } catch (e: CancellationException) {

            } catch (e: Exception) {
                if (isNetworkCancellationException(e).not()) {
                    handleError(e)
                }
            }
        }
    }

    /** Opens the cashier for this order. */
    fun toPay() {
        // Does nothing when no activity is attached.
        activity?.let { PayCashierActivity.start(it, orderNo!!) }
    }

    override fun onEvent(event: EventObtain) {
        super.onEvent(event)

        // A refund applied elsewhere reloads this order's detail. Any other topic is left to the
        // base class.
        when(event.name) {
            "TOPIC_REFUND_APPLY" -> loadOrderDetail()
        }
    }

    override fun topics(): Array<String> {
        // The base class's topics are kept, and the refund topic is appended, so that onEvent
        // receives it.
        val topics = super.topics()

        return mutableListOf<String>().apply {
            addAll(topics)
            add("TOPIC_REFUND_APPLY")
        }.toTypedArray()
    }
}
