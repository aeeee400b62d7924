/*
 * Loads the invoice list for one order and publishes it through invoices. The order number is read
 * from the SavedStateHandle key "orderNo", and the load starts in init on viewModelScope, wrapped
 * in showLoading and closeLoading. A Result.Success sets invoices, and a Result.Error shows the
 * exception message as a toast.
 */
package com.daltano.android.b2b2c.module.order.shipment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.response.Invoice
import com.quanoto.street.deps.service.repository.OrderRepository
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import kotlinx.coroutines.launch

class ShippingRecordsViewModel(savedStateHandle: SavedStateHandle) : KLBaseViewModel() {

    private val orderNo: String? = savedStateHandle.get("orderNo")


    val invoices = MutableLiveData<List<Invoice>>()


    init {
        // A null or empty order number shows an unknown-order toast and calls finish on activity.
        if (orderNo.isNullOrEmpty()){
            showToast("未知订单ID")
            activity?.finish()
        }
        viewModelScope.launch {
            // Without an order number there is nothing to load
            if (orderNo == null) return@launch
            showLoading()
            val result = OrderRepository().invoiceList(orderNo!!)
            closeLoading()
            when (result) {
                is Result.Success -> {
                    invoices.value = result.data.invoiceList
                }
                is Result.Error -> {
                    showToast(result.exception.message)
                }
                else -> {}
            }
        }
    }

}
