/*
 * Reads the invoice ID and express details from the screen's saved-state arguments. When it is
 * created, it requests the invoice's tracking records from OrderRepository, showing the loading
 * indicator until the call returns. On success it posts the record list to logisticsData for the
 * fragment to observe. On error it shows the exception message as a toast.
 */
package com.daltano.android.b2b2c.module.order.logistics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.repository.OrderRepository
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import kotlinx.coroutines.launch

class LogisticsInfoViewModel(savedStateHandle: SavedStateHandle) : KLBaseViewModel() {
    /**
     * A missing ID becomes -1, which the init check treats as invalid.
     */
    val invoiceId = savedStateHandle.get<Int>("invoiceId") ?: -1
    val expressCompany = savedStateHandle.get<String>("expressCompany")
    val expressNumber = savedStateHandle.get<String>("expressNumber")
    val logisticsData = MutableLiveData<Any>()

    init {
        if (invoiceId <= 0) {
            "未知ID".showToast()
            activity?.finish()
        }
        viewModelScope.launch {
            showLoading()
            val result = OrderRepository().logisticsInfo(invoiceId)
            closeLoading()
            if (result is Result.Success) logisticsData.value = result.data.list
            else if (result is Result.Error) result.exception.message.showToast()
        }
    }

    companion object
}
