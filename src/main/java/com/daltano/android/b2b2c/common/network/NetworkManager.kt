/*
 * A single shared instance registers a system callback for networks with internet capability. It
 * relays each network's availability or loss to a list of INetworkCallback listeners. initNetwork
 * installs an auth callback on the shared Retrofit client, so that auth errors and forbidden
 * responses log the user out, post LOGIN_OUT and show a toast. It then reapplies a stored user's
 * token header.
 */
package com.daltano.android.b2b2c.common.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import com.daltano.android.b2b2c.StreetApplication
import com.daltano.android.b2b2c.common.UserAccountManager
import com.quanoto.pet.common.network.INetworkCallback
import com.quanoto.street.infra.base.ui.helper.ActivityStackManager
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.common.kts.AppScope
import com.quanoto.street.infra.event.bus.postEvent
import com.quanoto.street.infra.network.RetrofitClient
import com.quanoto.street.infra.network.interceptor.AuthCallback
import kotlinx.coroutines.launch

class NetworkManager {

    object Holder {
        /**
         * Created when Holder is first accessed, so the constructor registers the system callback
         * once per process.
         */
        val instance = NetworkManager()
    }

    companion object {
        fun getInstance() = Holder.instance
        fun processAuthError(networkManager: NetworkManager) {
            // Passing true opens the login screen after the stored user is cleared.
            UserAccountManager.logout(true)
            postEvent("LOGIN_OUT")
            AppScope.launch {
                showToast("当前登录状态已失效，请重新登录")
            }
            ActivityStackManager.getBottomActivity()
        }
    }

    /**
     * 回调集合
     */
    private val callbacks = ArrayList<INetworkCallback>()

    /**
     * 监听网络变化
     */
    private val netWorkCallback = lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Runs once per network that becomes available, so with several networks each
                // listener can get onSuccess more than once.
                callbacks.forEach { it.onSuccess() }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                callbacks.forEach { it.onFailure() }
            }
        }
    }

    init {
        //获取系统连接服务
        val connector = ContextCompat.getSystemService(App.getContext(), ConnectivityManager::class.java)
        //网络请求参数封装类
        val request = NetworkRequest.Builder()
        //设置过滤条件：只监听具备互联网访问能力的网络
        request.addCapability(NET_CAPABILITY_INTERNET)
        // Runs in the constructor with App.getContext(), so the first getInstance call must come
        // after StreetApplication has set App's context.
        connector?.registerNetworkCallback(request.build(), netWorkCallback.value)
    }


    fun initNetwork(application: StreetApplication) {

        RetrofitClient.owner.setAuthCallback(object : AuthCallback {
            override fun onAuthError() {
               processAuthError(this@NetworkManager)
            }

            override fun onAccessForbidden() {
               processAuthError(this@NetworkManager)
            }
        })

        // On a fresh load, getUserInfo already dispatches the user, so the dispatch below runs a
        // second time.
        var userInfo = UserAccountManager.getUserInfo()
        userInfo?.let {
            UserAccountManager.dispatchUserInfo(userInfo = userInfo)
        }
    }


}
