/*
 * Loads data for the user screen on creation: the refreshed profile when the user is
 * WeChat-authorized, and the platform customer-service info in every case. The two requests run as
 * independent coroutines in viewModelScope and report failures as toasts.
 */
package com.daltano.android.b2b2c.module.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.daltano.android.b2b2c.common.UserAccountManager
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.response.PlatformCSInfo
import com.quanoto.street.deps.service.model.response.StateOrderCount
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.event.bus.postEvent
import kotlinx.coroutines.launch

class UserViewModel(savedStateHandle: SavedStateHandle): KLBaseViewModel() {
    /**
     * A missing or null flag counts as false because of the equality check.
     */
    val isSeparatePage = savedStateHandle.get<Boolean>("is_separate_page") == true
    /**
     * UserFragment writes this value; this class never does.
     */
    val orderCountLiveData = MutableLiveData<StateOrderCount>()
    val platformCSInfoLiveData = MutableLiveData<PlatformCSInfo>()

    init {
        if (UserAccountManager.isAuthWechat) {
            viewModelScope.launch {
                when (val result = RepositoryFactory.getUserRepository().userInfo()) {
                    is Result.Success -> {
                        // Copies avatar and nickname into the cached user object in place. If
                        // nothing is cached, only the event is posted, and that event makes
                        // UserFragment reload counts and redraw its header.
                        UserAccountManager.getUserInfo()?.apply {
                            avatar = result.data.avatar
                            nickname = result.data.nickname
                        }
                        postEvent("UPDATE_USER_INFO")
                    }
                    is Result.Error -> {
                        showToast(result.exception.message)
                    }
                    else -> {}
                }
            }
        }
        // 平台客服
        viewModelScope.launch {
            when (val result = RepositoryFactory.getUserRepository().getPlatformCSInfo()) {
                is Result.Success -> {
                    // UserFragment reads this only when the customer-service entry is tapped.
                    platformCSInfoLiveData.value = result.data
                }
                is Result.Error -> {
                    showToast(result.exception.message)
                }
            }
        }
    }
}
