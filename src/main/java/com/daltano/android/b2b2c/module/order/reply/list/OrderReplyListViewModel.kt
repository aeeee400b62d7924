/*
 * Loads one page of orders awaiting a reply from the order repository inside viewModelScope. It
 * posts the outcome to orderReplyResult and shows a loading state around the request.
 */
package com.daltano.android.b2b2c.module.order.reply.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.Resource
import com.quanoto.street.deps.service.model.response.OrderPendingReply
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import kotlinx.coroutines.launch

class OrderReplyListViewModel : KLBaseViewModel() {

    val orderReplyResult = MutableLiveData<Resource<List<OrderPendingReply>>>()

    fun orderReplyList(page: Int) {
        viewModelScope.launch {
            showLoading()
            val map = hashMapOf<String, String>().apply {
                put("page", page.toString())
                // The page size is fixed at 20 items per request.
                put("limit", "20")
            }
            val result = RepositoryFactory.getOrderRepository().orderReplyList(map)
            // Loading is closed before the result is checked, so it ends on success and on error
            // alike.
            closeLoading()
            if (result is Result.Success) {
                // A null list from the response is posted as an empty list.
                orderReplyResult.value = Resource.success(result.data.list.orEmpty())
            } else if (result is Result.Error) {
                orderReplyResult.value = Resource.error(result.exception)
                // As well as posting the error, the exception message is shown as a toast.
                result.exception.message.showToast()
            }
        }
    }

}
