/*
 * Holds the state of the return-goods screen and makes its two network calls. On creation it reads
 * the refund order as JSON from the saved state, publishes it, and loads the courier list,
 * preselecting the first entry. returningGoods then sends the order number, the chosen courier and
 * the user input; on success it posts an event and closes the screen. Both calls wrap the request
 * in showLoading and closeLoading and report errors through showAppException.
 */
package com.daltano.android.b2b2c.module.order.aftersales.returns

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.request.RequestReturningGoods
import com.quanoto.street.deps.service.model.response.Express
import com.quanoto.street.deps.service.model.response.RefundOrder
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.utils.Json
import com.quanoto.street.infra.event.bus.postEvent
import com.quanoto.street.infra.log.KLLog
import kotlinx.coroutines.launch

class ReturnsAndRefundsViewModel(savedStateHandle: SavedStateHandle) : KLBaseViewModel() {

    //申请退款的订单
    val refundOrder = MutableLiveData<RefundOrder>()
    /**
     * A plain field, not LiveData. It is replaced only by a successful, non-empty courier
     * response, and the fragment reads it when the picker opens.
     */
    var expressList: List<Express> = ArrayList()
    val selectedExpress = MutableLiveData<Express>()

    init {
        // A null or empty value finishes the screen without loading couriers. If parsing yields
        // null, refundOrder stays unset, but couriers still load.
        val refundOrderJson = savedStateHandle.get<String>("refundOrderJson")
        if (refundOrderJson.isNullOrEmpty()) {
            showToast("未知订单信息")
            finish()
        } else {
            KLLog.d("refundOrderJson:----\n$refundOrderJson")
            Json.fromJson(refundOrderJson, RefundOrder::class.java)?.let {
                refundOrder.value = it
            }
            expressAll()
        }
    }

    private fun expressAll() {
        viewModelScope.launch {
            showLoading()
            val result = RepositoryFactory.orderRepository.expressAll()
            closeLoading()
            when (result) {
                is Result.Success -> {
                    // An empty result keeps the initial empty list and selects no courier, so a
                    // later submission sends a null courier name.
                    if (result.data.isNotEmpty()) {
                        expressList = result.data
                        selectedExpress.value = result.data[0]
                    }
                }
                is Result.Error -> showAppException(result.exception)
            }
        }
    }

    fun returningGoods(returnReason: String, returnRemark: String) {
        viewModelScope.launch {
            showLoading()
            // Needs refundOrder to have been set during init. The courier name is null when none
            // was selected.
            val result =
                RepositoryFactory.orderRepository.returningGoods(
                    RequestReturningGoods(
                        refundOrder.value!!.refundOrderNo,
                        returnReason,
                        selectedExpress.value?.name,
                        returnRemark
                    )
                )
            closeLoading()
            when (result) {
                is Result.Success -> {
                    // Posts the refund order number under this topic before the toast and finish,
                    // so listeners learn which order was returned.
                    postEvent(
                        "TOPIC_RETURNING_GOODS",
                        refundOrder.value!!.refundOrderNo
                    )
                    showToast("退回商品成功")
                    finish()
                }
                is Result.Error -> showAppException(result.exception)
            }
        }
    }

    companion object
}
