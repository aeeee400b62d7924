/*
 * Loads and changes orders for one status tab through OrderRepository, running each call in
 * viewModelScope between the base class's showLoading and closeLoading. List results go into
 * `orders` as a Resource, and errors also show the exception message as a toast. A successful
 * cancel or delete posts the order id on an event topic and shows a confirmation toast.
 * orderStatus should be set before orderList runs, because it is sent as the "status" parameter.
 */
package com.daltano.android.b2b2c.module.order.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.Resource
import com.quanoto.street.deps.service.repository.OrderRepository
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.event.bus.postEvent
import kotlinx.coroutines.launch

class StateOrderViewModel(
    savedStateHandle: SavedStateHandle
) : KLBaseViewModel() {

    /**
     * Starts at -1 until the owner assigns this tab's status.
     */
    var orderStatus : Int = -1
    val orders = MutableLiveData<Resource<Any>>()

    fun orderList(page: Int, keyword: String?){
        viewModelScope.launch {
            showLoading()
            // For example, status 4, page 2 and an empty keyword give {status=4, page=2,
            // limit=20}. The "keywords" entry is added only when the text is non-empty.
            val map = HashMap<String, String>()
            map["status"] = orderStatus.toString()
            map["page"] = page.toString()
            map["limit"] = "20"
            if (!keyword.isNullOrEmpty()) map["keywords"] = keyword
            val result = OrderRepository().orderList(map)
            // The loader closes before the branch, so it is hidden on both success and error.
            closeLoading()
            when(result){
                is Result.Success -> {
                    // viewModelScope runs on the main dispatcher, so assigning value directly is
                    // allowed here.
                    orders.value = Resource.success(result.data)
                }
                is Result.Error -> {
                    orders.value = Resource.error(result.exception)
                    result.exception.message.showToast()
                }
            }
        }
    }

    fun cancelOrder(orderId: String){
        viewModelScope.launch {
            showLoading()
            val result = OrderRepository().cancelOrder(orderId)
            closeLoading()
            when(result){
                is Result.Success -> {
                    // The event is posted before the toast, and subscribers to this topic receive
                    // the cancelled order's id.
                    postEvent("TOPIC_ORDER_CANCEL", orderId)
                    "取消成功".showToast()
                }
                is Result.Error -> {
                    result.exception.message.showToast()
                }
            }
        }
    }

    fun deleteOrder(orderId: String){
        viewModelScope.launch {
            showLoading()
            val result = OrderRepository().deleteOrder(orderId)
            closeLoading()
            when(result){
                is Result.Success -> {
                    // Deletions use their own topic, so listeners can tell a delete apart from a
                    // cancel.
                    postEvent("TOPIC_ORDER_DELETE", orderId)
                    "删除成功".showToast()
                }
                is Result.Error -> {
                    result.exception.message.showToast()
                }
            }
        }
    }

}
