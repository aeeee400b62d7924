package com.daltano.android.b2b2c.module.order.aftersales.list.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.Resource
import com.quanoto.street.deps.service.repository.OrderRepository
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SupportOrderViewModel : KLBaseViewModel() {

    //======================================================================
    // data

    /**
     * 获取协助申请售后订单
     */
    val applyList = MutableLiveData<Resource<Any?>>()

    //======================================================================
    // fun

    private var listJob: Job? = null

    /** A first page starts the list anew (a new search): the answer still on its way for the old list is dropped. */
    fun supportApplyList(page: Int, keywords: String? = null) {
        if (page == 1) listJob?.cancel()
        listJob = viewModelScope.launch {
            showLoading()
            val map = HashMap<String, String>()
            map["page"] = page.toString()
            // Every request asks for 20 rows; page is 1-based as the fragment sends it, and null
            // or empty keywords are left out.
            map["limit"] = "20"
            if (!keywords.isNullOrEmpty()) {
                map["keywords"] = keywords
            }
            val result = OrderRepository().supportApplyList(map)
            // Its answer comes back as an error when a new first page cancelled the request.
            ensureActive()
            // Loading is closed before branching so it is dismissed on both success and error.
            closeLoading()
            // A result that is neither Success nor Error leaves applyList unchanged, so observers
            // are not notified.
            if (result is Result.Success<*>) {
                applyList.value = Resource.success(result.data)
            } else if (result is Result.Error) {
                applyList.value = Resource.error(result.exception)
                showToast(result.exception.message)
            }
        }
    }
}
