/*
 * Loads pages of refund orders and revokes single refunds through the order repository, each in a
 * viewModelScope coroutine between showLoading and closeLoading. List results go to refundResult
 * as a success or error Resource. A successful revoke is broadcast as an event carrying the refund
 * number instead. Either failure shows the exception message as a toast. refundType is read into
 * every list request, so it must be set before refundList runs.
 */
package com.daltano.android.b2b2c.module.order.aftersales.list.refund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.Resource
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.event.bus.postEvent

import java.util.HashMap

import kotlinx.coroutines.launch

class RefundOrderViewModel : KLBaseViewModel() {

    val refundResult = MutableLiveData<Resource<Any>>()
    /**
     * Sent as the type request parameter and defaults to 0.
     */
    var refundType = 0;

    fun refundList(
        page: Int,
        keywords: String?
    ) {
        viewModelScope.launch {
            showLoading()

            // The page size is fixed at 20. For example, page 2 with keywords "abc" sends page=2,
            // limit=20, type=0 and keywords=abc.
            val params = HashMap<String, String>()
            params["page"] = page.toString()
            params["limit"] = "20"
            params["type"] = refundType.toString()
            // Null or empty keywords are left out of the request rather than sent blank.
            if (!keywords.isNullOrEmpty())
                params["keywords"] = keywords
            val orderRepository = RepositoryFactory.orderRepository
            val result = orderRepository.refundList(params)
            // Loading is closed before branching, so it ends on both success and error.
            closeLoading()
            when (result) {
                is Result.Success<*> -> {
                    refundResult.value = Resource.success(result.data as Any)
                }
                is Result.Error -> {
                    refundResult.value = Resource.error(result.exception)
                    showToast(result.exception.message)
                }
            }
        }
    }

    fun revokeRefund(
        refundNo: String
    ) {
        viewModelScope.launch {
            showLoading()

            val orderRepository = RepositoryFactory.orderRepository
            val result = orderRepository.revokeRefund(refundNo)
            closeLoading()
            when (result) {
                is Result.Success<*> -> {
                    // Success only posts an event under this topic and leaves refundResult
                    // untouched, so listeners of the topic must refresh the list themselves.
                    postEvent("TOPIC_REVOKE_REFUND", refundNo)
                }
                is Result.Error -> {
                    showToast(result.exception.message)
                }
            }
        }
    }
}
