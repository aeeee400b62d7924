/*
 * Drives a two-step phone rebinding flow and exposes its state to the screen through LiveData. The
 * first step depends on whether a current phone number came in the saved state. Each code request
 * shares the loading flag with startCountDown: the request sets it, it stays true through the
 * 60-second countdown, and it is cleared on failure or when the countdown ends, so repeat taps are
 * ignored meanwhile. Verifying the new phone reloads the user info, stores the new phone, posts
 * UPDATE_USER_INFO and finishes.
 */
package com.daltano.android.b2b2c.module.account.bind.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.daltano.android.b2b2c.common.UserAccountManager
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.request.RequestBindPhone
import com.quanoto.street.deps.service.model.request.RequestBindPhoneVerCode
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.event.bus.postEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BindPhoneViewModel(
    savedStateHandle: SavedStateHandle,
) : KLBaseViewModel() {

    /**
     * Read once at construction; null or empty means there is no current phone, so the flow starts
     * at the new-phone step.
     */
    val phoneNumber = savedStateHandle.get<String?>("phone_Number")
    val step = MutableLiveData<Int>()
    /**
     * Doubles as the "code sent" flag, true from the start of a code request until it fails or its
     * countdown ends.
     */
    val loading = MutableLiveData(false)
    /**
     * Seconds left before another code can be requested; null while no countdown runs.
     */
    val countDown = MutableLiveData<Int?>(null)

    init {
        if (phoneNumber.isNullOrEmpty()) step.value = STEP_NEW_PHONE else step.value = STEP_OLD_PHONE
    }

    fun bindPhoneVerify(newPhone: String, code: String) {
        viewModelScope.launch {
            showLoading()
            val result =
                RepositoryFactory.userRepository.bindPhoneVerifyNew(
                    RequestBindPhone(
                        newPhone,
                        code
                    )
                )
            closeLoading()
            when (result) {
                is Result.Success -> {
                    // Only a successful verification moves on; userInfo then finishes the screen.
                    userInfo()
                }
                is Result.Error -> showToast(result.exception.message)
            }
        }
    }

    fun bindPhoneVerifyOld() {
        viewModelScope.launch {
            // Ignores the call while a request or countdown is still running.
            if (loading.value == true) return@launch
            loading.value = true
            showLoading()
            val result = RepositoryFactory.userRepository.bindPhoneVerifyOld()
            closeLoading()
            when (result) {
                is Result.Success -> {
                    startCountDown()
                }
                is Result.Error -> {
                    loading.value = false
                    showToast(result.exception.message)
                }
            }
        }
    }

    fun getBindPhoneVerCode(newPhone: String, code: String) {
        viewModelScope.launch {
            if (loading.value == true) return@launch
            loading.value = true
            showLoading()
            val result = RepositoryFactory.userRepository.getBindPhoneVerCode(
                RequestBindPhoneVerCode(
                    newPhone, code
                )
            )
            closeLoading()
            when (result) {
                is Result.Success -> {
                    startCountDown()
                }
                is Result.Error -> {
                    loading.value = false
                    showToast(result.exception.message)
                    // 错误提示与验证码有关时，重置倒计时并回到验证旧手机号的步骤
                    if (result.exception.message.orEmpty().contains("验证码", false)) {
                        countDown.value = null
                        loading.value = false
                        step.value = STEP_OLD_PHONE
                    }
                }
            }
        }
    }

    /**
     * Reloads the user from the server after the new phone is bound.
     */
    private fun userInfo() {
        viewModelScope.launch {
            showLoading()
            val result = RepositoryFactory.userRepository.userInfo()
            closeLoading()
            when (result) {
                is Result.Success -> {
                    val phone = result.data.phone
                    // Updates the cached user in place; if no user is cached, the phone is not
                    // stored, but the event is still posted and the screen closes.
                    UserAccountManager.getUserInfo()?.phone = phone
                    postEvent("UPDATE_USER_INFO")
                    finish()
                }
                is Result.Error -> {
                    showToast(result.exception.message)
                }
            }
        }
    }

    private fun startCountDown() {
        viewModelScope.launch {
            // Shows 60, then 59 down to 0 one second apart, then null.
            var count = 60
            countDown.value = count
            while (count > 0) {
                // 仅在发送状态下每秒刷新倒计时
                if (loading.value == true) {
                    delay(1000L)
                    countDown.value = count - 1
                }
                count--
            }
            countDown.value = null
            // Clearing loading here lets the code request methods run again.
            loading.value = false
        }
    }

    companion object {
        /**
         * Step 1 verifies the old phone and step 2 binds the new one.
         */
        private const val STEP_OLD_PHONE = 1
        private const val STEP_NEW_PHONE = 2
    }

}
