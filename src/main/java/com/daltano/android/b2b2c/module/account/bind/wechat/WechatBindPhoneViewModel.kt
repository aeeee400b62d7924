/*
 * Runs the two network steps of binding a WeChat login to a phone: requesting an SMS code, then
 * submitting the phone, the code and the login key. loadingState and countDownSeconds feed the
 * fragment's display and also act as the guard against repeated code requests. A successful code
 * request starts a 60-second countdown in its own coroutine. A successful bind stores the returned
 * user, posts "UPDATE_USER_INFO" and opens MainActivity. All coroutines run in viewModelScope on
 * the main thread, which is what allows the direct .value writes.
 */
package com.daltano.android.b2b2c.module.account.bind.wechat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.daltano.android.b2b2c.common.UserAccountManager
import com.daltano.android.b2b2c.module.main.MainActivity
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.request.RequestWechatBindPhone
import com.quanoto.street.deps.service.repository.UserRepository
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.event.bus.postEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WechatBindPhoneViewModel(savedStateHandle: SavedStateHandle) : KLBaseViewModel() {
    companion object {
        const val LOGIN_USER_KEY = "login_user_key"
    }

    /**
     * Read once at construction from saved state; when it is absent, the fallback is sent
     * unchanged in the bind request.
     */
    private val loginUserKey: String = savedStateHandle[LOGIN_USER_KEY] ?: ""
    /**
     * Starts false so that the first tap passes the guard.
     */
    val loadingState: MutableLiveData<Boolean?> = MutableLiveData(false)
    /**
     * Null means no countdown is running; while one runs, the value goes from 60 down to 0.
     */
    val countDownSeconds = MutableLiveData<Int?>(null)

    /**
     * 60s倒数获取验证码
     */
    fun requestValidCode(phoneNum: String) {
        // The guard is read and set on the main thread before the first suspension, so a second
        // tap during the request returns early; so does one while the countdown runs.
        viewModelScope.launch {
            // 防抖
            if (loadingState.value == true || (countDownSeconds.value ?: 0) > 0) {
                return@launch
            } else {
                loadingState.value = true
            }
            showLoading()
            val result = UserRepository().sendVerCode(phoneNum)
            // Cleared as soon as the request ends, on both success and error, before any countdown
            // starts; the running countdown itself keeps further requests out.
            loadingState.value = false
            closeLoading()
            when (result) {
                is Result.Success -> {
                    startCountDown()
                }
                is Result.Error -> {
                    // No countdown starts on failure, so the user can request again right away.
                    showToast(result.exception.message)
                }
            }
        }
    }

    private fun startCountDown() {
        viewModelScope.launch {
            var seconds = 60
            countDownSeconds.value = seconds
            // Emits 60, 59, …, 1, 0 about one second apart, roughly 60 seconds in all. The loop
            // stops when viewModelScope is cancelled.
            while (seconds > 0) {
                delay(1000)
                seconds --
                countDownSeconds.value = seconds
            }
            // Going back to null makes the guard condition (countDownSeconds ?: 0) > 0 false
            // again.
            countDownSeconds.value = null
            loadingState.value = false
        }
    }

    /**
     * Unlike requestValidCode, this has no repeat guard; each call launches its own request.
     */
    fun wechatBindingPhone(phoneNum: String, verifyCode: String) {
        viewModelScope.launch {
            showLoading()
            val result = UserRepository().wechatBindingPhone(RequestWechatBindPhone(phoneNum,verifyCode,loginUserKey))
            closeLoading()
            when (result) {
                is Result.Success -> {
                    //注册并登录成功，更新内存中登录用户信息
                    UserAccountManager.updateLoginUserInfo(result.data)
                    "UPDATE_USER_INFO".postEvent()
                    // The stored user info and the event are updated even if no activity is
                    // available to navigate from.
                    activity?.let {
                        //返回主界面
                        MainActivity.startWithTab(it, null)
                        it.finish()
                    }
                }
                is Result.Error -> {
                    showToast(result.exception.message)
                }
            }
        }
    }
}
