/*
 * Shows the settings screen and keeps its account rows in step with the signed-in user. On view
 * creation it makes the status bar transparent, grows the title bar to sit below it and fills in
 * user info. It then attaches a SettingsClickHandler to each action row and to the cache-size
 * LiveData. The fragment also subscribes to the "UPDATE_USER_INFO" event topic and refreshes the
 * same rows whenever that event arrives. When UserAccountManager.isAuthWechat is false, the
 * refresh opens the login screen and closes this activity instead.
 */
package com.daltano.android.b2b2c.module.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.common.UserAccountManager
import com.daltano.android.b2b2c.databinding.FragmentSettingsBinding
import com.daltano.android.b2b2c.module.account.login.DefaultLoginActivity
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.common.utils.dp2px
import com.quanoto.street.infra.event.bus.EventObtain

@StabilityInferred(parameters = 0)
class SettingsFragment: KLBaseVBFragment<FragmentSettingsBinding>() {
    /**
     * Created on first access of value and scoped to this fragment; getViewModel hands the same
     * instance to the base class.
     */
    val viewModelLazy: Lazy<SettingsViewModel> = viewModels()

    /**
     * Extends the base topics instead of replacing them, so the base class's own subscriptions
     * stay in effect.
     */
    override fun topics(): Array<String> {
        val topics = mutableListOf<String>().apply {
            addAll(super.topics())
            add("UPDATE_USER_INFO")
        }
        return topics.toTypedArray()
    }

    override fun onEvent(event: EventObtain) {
        super.onEvent(event)
        if (event.name == "UPDATE_USER_INFO") {
            updateUserInfo()
        }
    }

    fun updateUserInfo() {
        val binding: FragmentSettingsBinding = this.binding
        if (UserAccountManager.isAuthWechat) {
            val userInfo = UserAccountManager.getUserInfo()
            // With no stored user info, the rows keep whatever they showed before, the version
            // text included.
            if (userInfo != null) {
                if (userInfo.phone.isNullOrEmpty()) {
                    binding.slPhoneNumber.gone()
                    binding.viewLinePhoneNumber.gone()
                } else {
                    binding.slPhoneNumber.setRightText(userInfo.phone.toString())
                    binding.slPhoneNumber.visible()
                    binding.viewLinePhoneNumber.visible()
                }
                // 应用版本
                binding.slCheckUpdate.setRightText("当前版本v${App.appVersion}")
            }
        } else {
            // If the fragment is already detached, activity is null and nothing happens.
            activity?.let { safeActivity ->
                DefaultLoginActivity.start(safeActivity)
                safeActivity.finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        val binding: FragmentSettingsBinding = this.binding
        // 修改titlebar高度
        val statusBarHeight = statusBarHeight()
        // Example: a 72px status bar, with 41dp at 123px at density 3, gives a top padding of 72
        // and a title height of 195px, leaving 123px for the title row.
        if (statusBarHeight > 0) {
            binding.clTitle.setPadding(0, statusBarHeight, 0, 0)
            var titleHeight = dp2px(41)
            titleHeight += statusBarHeight
            binding.clTitle.layoutParams.height = titleHeight
        }
        // Runs once here for the first fill; later refreshes come from the UPDATE_USER_INFO event.
        updateUserInfo()
        // 加载缓存
        viewModelLazy.value.cacheSize.observe(viewLifecycleOwner, SettingsClickHandler(this, 10))
        // 基础功能
        // 返回
        binding.ivBack.clickNoRepeat(action = SettingsClickHandler(this, 2))
        // 绑定手机
        binding.slPhoneNumber.clickNoRepeat(action = SettingsClickHandler(this, 4))
        // 清除缓存
        binding.slClearCache.clickNoRepeat(action = SettingsClickHandler(this, 5))
        // 服务协议
        binding.slServiceAgreement.clickNoRepeat(action = SettingsClickHandler(this, 6))
        // 隐私协议
        binding.slPrivacyPolicy.clickNoRepeat(action = SettingsClickHandler(this, 7))
        // 注销账号
        binding.slCancelAccount.clickNoRepeat(action = SettingsClickHandler(this, 8))
        // 检查更新
        binding.slCheckUpdate.clickNoRepeat(action = SettingsClickHandler(this, 9))
        // 退出登录
        binding.slLoginOut.clickNoRepeat(action = SettingsClickHandler(this, 1))
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(layoutInflater, parent, false )
    }

    override fun getViewModel(): KLBaseViewModel {
        return viewModelLazy.value
    }
}
