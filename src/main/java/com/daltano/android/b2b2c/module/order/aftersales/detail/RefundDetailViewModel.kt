/*
 * Loads and holds one refund order's detail, keyed by the refundOrderNo read from saved state.
 * Loading starts in init, so the fragment only has to observe refundDetail. A
 * TOPIC_RETURNING_GOODS event carrying the same number reloads it. Each loaded detail leads the
 * fragment to call getMerAddress, which fills merAddress. revokeRefund posts TOPIC_REVOKE_REFUND
 * on success and closes the screen.
 */
package com.daltano.android.b2b2c.module.order.aftersales.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.event.bus.EventObtain
import com.quanoto.street.infra.event.bus.postEvent
import kotlinx.coroutines.launch

class RefundDetailViewModel(savedStateHandle: SavedStateHandle) : KLBaseViewModel() {
    private val refundOrderNo = savedStateHandle.get<String>("refundOrderNo")
    val refundDetail = MutableLiveData<RefundDetailDataEntity>()
    val merAddress = MutableLiveData<MerAddr?>()

    init {
        // With no number, nothing is requested and refundDetail never gets a value.
        if (refundOrderNo.isNullOrEmpty()) {
            showToast("未知售后ID")
            activity?.finish()
        } else {
            viewModelScope.launch {
                showLoading()
                // The else branch has already ruled out null here.
                val result = RepositoryFactory.orderRepository.refundDetail(refundOrderNo!!)
                // The loader closes before branching, so it is dismissed on success and on error
                // alike.
                closeLoading()
                when (result) {
                    is Result.Success -> refundDetail.value = result.data
                    is Result.Error -> showError(result)
                }
            }
        }
    }

    override fun topics(): Array<String> {
        // Adds this topic to the inherited subscriptions so that onEvent receives it.
        return super.topics() + "TOPIC_RETURNING_GOODS"
    }

    override fun onEvent(event: EventObtain) {
        super.onEvent(event)
        when (event.name) {
            "TOPIC_RETURNING_GOODS" -> {
                // Only events naming this refund reload it. The reload repeats the init request
                // and pushes the fresh detail to the same LiveData.
                if (event.value == refundOrderNo) {
                    viewModelScope.launch {
                        showLoading()
                        val result =
                            RepositoryFactory.orderRepository.refundDetail(refundOrderNo!!)
                        closeLoading()
                        when (result) {
                            is Result.Success -> refundDetail.value = result.data
                            is Result.Error -> showError(result)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs without a loading indicator. An error leaves merAddress at its previous value.
     */
    fun getMerAddress(merId: Int) {
        viewModelScope.launch {
            val result = RepositoryFactory.orderRepository.getMerAddress(merId)
            when (result) {
                is Result.Success -> merAddress.value = result.data
                is Result.Error -> showError(result)
            }
        }
    }

    fun revokeRefund() {
        viewModelScope.launch {
            showLoading()
            val result = RepositoryFactory.orderRepository.revokeRefund(refundOrderNo!!)
            closeLoading()
            when (result) {
                is Result.Success -> {
                    // Other screens learn which refund was revoked before this one closes.
                    postEvent("TOPIC_REVOKE_REFUND", refundOrderNo)
                    finish()
                }
                is Result.Error -> showError(result)
            }
        }
    }
}
