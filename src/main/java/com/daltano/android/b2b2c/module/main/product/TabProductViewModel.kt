/*
 * Loads two lists of newly launched products from the product repository and exposes each one as a
 * Resource in its own LiveData. Type 1 goes to newLaunchProducts and type 2 to
 * newLaunchProductsSecond. Both loads start when the view model is created. They run again when
 * the event bus delivers either of the two topics this class adds in topics(). Each request runs
 * in viewModelScope, so its result arrives after the call returns.
 */
package com.daltano.android.b2b2c.module.main.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.Resource
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.event.bus.EventObtain
import com.quanoto.street.infra.log.KLLog
import kotlinx.coroutines.launch

class TabProductViewModel : KLBaseViewModel() {

    val newLaunchProducts = MutableLiveData<Resource<Any>>()
    val newLaunchProductsSecond = MutableLiveData<Resource<Any>>()

    /**
     * Holds the time, in milliseconds since the epoch, at which the most recent load started; it
     * is set before that request completes.
     */
    var lastRequestTime: Long = 0

    init {
        loadNewLaunchProducts(1)
        loadNewLaunchProducts(2)
    }

    // type 1 feeds newLaunchProducts, type 2 feeds newLaunchProductsSecond
    fun loadNewLaunchProducts(type: Int) {
        lastRequestTime = System.currentTimeMillis()
        viewModelScope.launch {
            // The second argument is always 0 here. A type other than 1 or 2 still sends the
            // request but updates neither LiveData. On an error, the toast and the log line still
            // run for that type.
            when (val result = RepositoryFactory.productRepository.newLaunchProducts(type, 0)) {
                is Result.Success -> {
                    KLLog.d("result.data-----\n ${result.data.toJson()}")
                    if (1 == type) {
                        newLaunchProducts.value = Resource.success(result.data)
                    } else if (2 == type) {
                        newLaunchProductsSecond.value = Resource.success(result.data)
                    }
                }
                is Result.Error -> {
                    if (1 == type) {
                        newLaunchProducts.value = Resource.error(result.exception)
                    } else if (2 == type) {
                        newLaunchProductsSecond.value = Resource.error(result.exception)
                    }
                    result.exception.message.showToast()
                    KLLog.d(result.exception.message)
                }
            }
        }
    }

    override fun onEvent(event: EventObtain) {
        super.onEvent(event)
        when (event.name) {
            "ORDER_PAY_RESULT",
            "NEW_LAUNCH_PRODUCT_STATE_UPDATE",
                -> {
                loadNewLaunchProducts(1)
                loadNewLaunchProducts(2)
            }
        }
    }

    /**
     * Copies the base class's topics and appends both names, so onEvent receives them. A name the
     * base already lists would then appear twice.
     */
    override fun topics(): Array<String> {
        val customTopics = mutableListOf<String>()
        customTopics.addAll(super.topics())
        customTopics.add("NEW_LAUNCH_PRODUCT_STATE_UPDATE")
        customTopics.add("ORDER_PAY_RESULT")
        return customTopics.toTypedArray()
    }

}
