/*
 * Drives the login page through three routes: phone plus SMS code, phone plus password, and
 * WeChat. getVerifyCode gates code requests on codeSending and countDown and, when the send
 * succeeds, starts a 60-second ticker that the page observes. Password and code logins both end in
 * onLogin, which stores the returned user through UserAccountManager before running the caller's
 * onSuccess. WeChat login has two phases: wechatLogin only sends the auth request, and the answer
 * arrives later as an event on the subscribed topic. There onEvent exchanges the code for an
 * openid, then either logs in or sends a new user to phone binding.
 */
package com.daltano.android.b2b2c.module.account.login

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daltano.android.b2b2c.common.UserAccountManager
import com.daltano.android.b2b2c.module.account.bind.wechat.WechatBindPhoneActivity
import com.daltano.android.b2b2c.module.account.bind.wechat.WechatBindPhoneViewModel
import com.daltano.android.b2b2c.util.WeChatHelper
import com.daltano.android.b2b2c.wxapi.WxLoginResult
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.request.RequestPwdLogin
import com.quanoto.street.deps.service.model.request.RequestVerCodeLogin
import com.quanoto.street.deps.service.model.request.RequestWechatLogin
import com.quanoto.street.deps.service.model.response.LoginUserInfo
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.isChinaPhoneLegal
import com.quanoto.street.infra.event.bus.EventObtain
import com.quanoto.street.infra.event.bus.Topic
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 登录：手机号+验证码、手机号+密码、微信。登录成功后保存用户信息（含 token）。
 */
class DefaultLoginModel : KLBaseViewModel() {

    /** Login mode shown by the page. */
    val loginTab = MutableLiveData(0)

    /** Seconds left before another code may be requested; 0 when none is pending. */
    val countDown = MutableLiveData(0)

    /** True while a code request is in flight. */
    val codeSending = MutableLiveData(false)

    /**
     * Kept so that a new countdown cancels the old ticker, instead of two loops writing countDown
     * at the same time.
     */
    private var countDownJob: Job? = null

    fun getVerifyCode(phone: String, activity: FragmentActivity?) {
        if (!phone.isChinaPhoneLegal()) {
            showToast("请输入正确的手机号")
            return
        }
        // A tap is ignored while a countdown runs or a request is in flight, so repeated taps send
        // at most one SMS. For example, with countDown at 42 the method returns here.
        if ((countDown.value ?: 0) > 0 || codeSending.value == true) return
        // Set before the coroutine starts, so a second tap during the network call already hits
        // the guard above.
        codeSending.value = true
        viewModelScope.launch {
            val result = RepositoryFactory.userRepository.sendVerCode(phone)
            // Cleared on both success and error, so a failed send enables the button again at
            // once, with no countdown.
            codeSending.value = false
            when (result) {
                is Result.Success -> startCountDown()
                is Result.Error -> showToast(result.exception.message)
            }
        }
    }

    private fun startCountDown() {
        countDownJob?.cancel()
        countDownJob = viewModelScope.launch {
            // Writes 60, 59, … 1 one second apart, then 0 to mean another code may be requested.
            // Cancelling the job stops the loop at whatever value it last wrote.
            for (seconds in 60 downTo 1) {
                countDown.value = seconds
                delay(1000)
            }
            countDown.value = 0
        }
    }

    fun login(phone: String, password: String, onSuccess: () -> Unit) {
        // Checked before any network call: the phone must pass isChinaPhoneLegal and the password
        // must be non-empty. Either failure shows the same toast.
        if (!phone.isChinaPhoneLegal() || password.isEmpty()) {
            showToast("请输入手机号和密码")
            return
        }
        viewModelScope.launch {
            onLogin(RepositoryFactory.userRepository.pwdLogin(RequestPwdLogin(phone, password)), onSuccess)
        }
    }

    fun quicklyLogin(phone: String, code: String, onSuccess: () -> Unit) {
        if (!phone.isChinaPhoneLegal() || code.isEmpty()) {
            showToast("请输入手机号和验证码")
            return
        }
        viewModelScope.launch {
            onLogin(RepositoryFactory.userRepository.verCodeLogin(RequestVerCodeLogin(phone, code)), onSuccess)
        }
    }

    /**
     * The shared end of both phone logins. The user info is saved before onSuccess runs, so the
     * callback sees a logged-in state. An error only shows a toast, and onSuccess is skipped.
     */
    private fun onLogin(result: Result<LoginUserInfo>, onSuccess: () -> Unit) {
        when (result) {
            is Result.Success -> {
                UserAccountManager.updateLoginUserInfo(result.data)
                onSuccess()
            }
            is Result.Error -> showToast(result.exception.message)
        }
    }

    /**
     * Asks WeChat for sign-in; its answer comes back through WXEntryActivity under
     * [Topic.WECHAT_AUTH_RESULT] (see [onEvent]).
     */
    fun wechatLogin(context: Context, loginType: Int) {
        WeChatHelper.getInstance(context).sendAuthRequest()
    }

    /**
     * Subscribes this view model to the WeChat auth result topic, whose events reach onEvent.
     */
    override fun topics(): Array<String> = arrayOf(Topic.WECHAT_AUTH_RESULT)

    /**
     * WeChat's answer: the auth code is exchanged for the openid, which logs in; a new WeChat user
     * first binds a phone (WechatBindPhoneActivity, with the sign-up key).
     */
    override fun onEvent(event: EventObtain) {
        // Events on the topic whose value is not a WxLoginResult are dropped.
        val result = event.value as? WxLoginResult ?: return
        // Only the login page still open takes the answer (the auth code can be exchanged once).
        val activity = activity ?: return
        // A failed answer and an answer without a code are both reported as a cancel.
        if (!result.isSuccess || result.code.isNullOrEmpty()) {
            showToast("微信登录已取消")
            return
        }
        viewModelScope.launch {
            // The code-for-token exchange throws instead of returning a Result, hence the try.
            // handleError takes the exception, and the coroutine stops.
            val token = try {
                RepositoryFactory.userRepository.wechatCodeForToken(WECHAT_APP_ID, WECHAT_APP_SECRET, result.code)
            } catch (e: Exception) {
                handleError(e)
                return@launch
            }
            val openId = token.openid
            // Without an openid there is nothing to log in with; WeChat's errmsg is shown when it
            // has one.
            if (openId.isNullOrEmpty()) {
                showToast(token.errmsg ?: "微信授权失败")
                return@launch
            }
            when (val login = RepositoryFactory.userRepository.loginByWechat(RequestWechatLogin(openId, unionId = token.unionid))) {
                is Result.Success -> {
                    // The type "register" means the WeChat account has no user yet. Instead of
                    // saving user info, the returned key goes to WechatBindPhoneActivity. In both
                    // cases the login page then finishes.
                    if (login.data.type == "register") {
                        activity.startActivity(Intent(activity, WechatBindPhoneActivity::class.java)
                            .putExtra(WechatBindPhoneViewModel.LOGIN_USER_KEY, login.data.key))
                    } else {
                        UserAccountManager.updateLoginUserInfo(login.data)
                    }
                    activity.finish()
                }
                is Result.Error -> showToast(login.exception.message)
            }
        }
    }

    companion object {
        private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
        private const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"
    }
}
