package com.daltano.android.b2b2c.module.settings

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.daltano.android.b2b2c.common.UserAccountManager
import com.daltano.android.b2b2c.module.account.bind.update.BindPhoneActivity
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.App
import net.selrozo.b2b2c.android.ui.mine.AgreementActivity
import net.selrozo.b2b2c.android.ui.mine.PolicyActivity

/**
 * Clicks and the cache-size observer of the settings screen, picked by [code]: 1 log out, 2 back,
 * 4 change the bound phone, 5 clear cache, 6 service agreement, 7 privacy policy, 8 cancel the account,
 * 9 check for an update, 10 show the cache size.
 */
class SettingsClickHandler(private val fragment: SettingsFragment, private val code: Int) : (View) -> Unit, Observer<String> {

    override fun invoke(view: View) {
        val viewModel = fragment.viewModelLazy.value
        when (code) {
            1 -> viewModel.logout()
            2 -> fragment.activity?.finish()
            4 -> fragment.startActivity(
                Intent(fragment.requireContext(), BindPhoneActivity::class.java)
                    .putExtra("phone_Number", UserAccountManager.getUserInfo()?.phone)
            )
            5 -> {
                listOfNotNull(App.get_context()?.cacheDir, App.get_context()?.externalCacheDir)
                    .forEach { SettingsViewModel.clearDirectory(it) }
                viewModel.loadCacheSize()
                showToast("缓存已清除")
            }
            6 -> fragment.startActivity(Intent(fragment.requireContext(), AgreementActivity::class.java))
            7 -> fragment.startActivity(Intent(fragment.requireContext(), PolicyActivity::class.java))
            8 -> viewModel.cancelAccount()
            9 -> viewModel.checkUpdate()
        }
    }

    override fun onChanged(value: String) {
        fragment.binding.slClearCache.setRightText(value)
    }
}
