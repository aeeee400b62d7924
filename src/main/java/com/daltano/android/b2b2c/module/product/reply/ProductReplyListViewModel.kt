/*
 * Loads a product's review summary once when the view model is created, then pages through its
 * review list on request, and exposes both as LiveData. The product id comes from saved state
 * under "productId". The init block checks that id and either starts the summary request or shows
 * a toast and calls finish. productReplyList reads the mutable type filter each time it builds a
 * request, and each result replaces replyList as a Resource instead of being appended.
 */
package com.daltano.android.b2b2c.module.product.reply

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.Resource
import com.quanoto.street.deps.service.model.response.ProductReply
import com.quanoto.street.deps.service.model.response.ProductReplyInfo
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class ProductReplyListViewModel(savedStateHandle: SavedStateHandle) : KLBaseViewModel() {

    /**
     * Sent as the "type" request parameter and read when a page request starts, so set it before
     * calling productReplyList.
     */
    var type: Int = 0
    /**
     * True only while a first-page request is in flight; requests for later pages leave it false.
     */
    var isRefreshing: Boolean = false
    val productId: Int? = savedStateHandle["productId"]

    val replyInfo = MutableLiveData<ProductReplyInfo>()
    val replyList = MutableLiveData<Resource<List<ProductReply>>>()

    init {
        // A zero or negative id counts as unknown, the same as a missing one.
        if (productId != null && productId > 0) {
            viewModelScope.launch {
                showLoading()
                val rep = RepositoryFactory.productRepository
                val reply = rep.productReplyInfo(productId!!)
                closeLoading()
                when (reply) {
                    is Result.Success -> {
                        replyInfo.value = reply.data
                    }
                    is Result.Error -> {
                        showToast(reply.exception.message)
                    }
                }
            }
        } else {
            // productReplyList loads nothing when productId is null, so calling it on this path
            // is harmless.
            showToast("未知商品ID")
            finish()
        }
    }

    /**
     * Holds the latest list request so that a new first page can cancel it; requests for later
     * pages overwrite it without cancelling.
     */
    private var listJob: Job? = null

    fun productReplyList(page: Int) {
        val id = productId ?: return
        // A first page starts the list anew (another filter): the answer still on its way for the old list is dropped.
        if (page == 1) listJob?.cancel()
        listJob = viewModelScope.launch {
            isRefreshing = page == 1
            showLoading()
            // For example, page 3 with type 2 sends page=3, limit=20 and type=2.
            val params = HashMap<String, String>()
            params["page"] = page.toString()
            params["limit"] = "20"
            params["type"] = type.toString()
            val rep = RepositoryFactory.productRepository
            val reply = rep.productReplyList(id, params)
            closeLoading()
            isRefreshing = false
            when (reply) {
                is Result.Success -> {
                    // A null list becomes an empty one, so a Success value is never null.
                    replyList.value = Resource.success(reply.data.list.orEmpty())
                }
                is Result.Error -> {
                    replyList.value = Resource.error(reply.exception)
                    showToast(reply.exception.message)
                }
            }
        }
    }

    companion object

}
