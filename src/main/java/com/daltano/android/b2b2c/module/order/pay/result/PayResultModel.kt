/*
 * Holds the payment result arguments read from SavedStateHandle. As soon as the model is created,
 * it fetches the order detail once and publishes it through resultLiveData for the fragment to
 * observe. A failed result becomes a toast, and thrown exceptions go to handleError.
 */
package com.daltano.android.b2b2c.module.order.pay.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.repository.OrderRepository
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class PayResultModel(savedStateHandle: SavedStateHandle) : KLBaseViewModel() {
    val orderNo = savedStateHandle.get<String?>("orderNo")
    val payPrice = savedStateHandle.get<String?>("payPrice")
    val payType = savedStateHandle.get<String?>("payType")
    /**
     * A missing flag reads as null and so counts as a failed payment.
     */
    val payResult = savedStateHandle.get<Boolean?>("payResult") == true
    val errorMessage = savedStateHandle.get<String?>("errorMessage")

    val resultLiveData: MutableLiveData<Any?> = MutableLiveData()

    init {
        viewModelScope.launch {
            try {
                // A null orderNo throws NullPointerException here, which the generic catch below
                // hands to handleError.
                when (val result = OrderRepository().orderDetail(orderNo!!)) {
                    is Result.Success -> {
                        resultLiveData.value = result.data
                    }

                    is Result.Error -> {
                        showToast(result.exception.message)
                    }

                    else -> {}
                }
            } catch (cancellation: CancellationException) {
                // cancellation is silently ignored
            } catch (exception: Exception) {
                // CancellationException is itself an Exception, so its catch must stay first, or
                // cancelling the scope would reach handleError.
                if (!isNetworkCancellationException(exception)) {
                    handleError(exception)
                }
            }
        }
    }
}
