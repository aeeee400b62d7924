/*
 * Reads an order JSON string from saved state, parses it once in init into ApplyRefundOrder, and
 * publishes it through LiveData for the fragment to observe.
 */
package com.daltano.android.b2b2c.module.order.aftersales.salestype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.quanoto.street.deps.service.model.response.ApplyRefundOrder
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.utils.Json
import com.quanoto.street.infra.log.KLLog

class AfterSalesTypeViewModel(savedStateHandle: SavedStateHandle) : KLBaseViewModel() {

    val applyRefundOrderJson: String? = savedStateHandle["applyRefundOrderJson"]

    val applyRefundOrder: MutableLiveData<ApplyRefundOrder?> = MutableLiveData()

    init {
        applyRefundOrderJson.apply {
            // A null or empty string leaves the LiveData unset, so observers get nothing.
            if (this.isNullOrEmpty().not()) {
                KLLog.d("applyRefundOrderJson:----\n$this")
                // If parsing returns null, the value is likewise never set.
                Json.fromJson(this!!, ApplyRefundOrder::class.java)?.apply {
                    applyRefundOrder.value = this
                }
            }
        }
    }

}
