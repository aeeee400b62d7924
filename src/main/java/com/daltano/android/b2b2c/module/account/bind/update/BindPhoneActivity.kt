/*
 * Hosts the phone-binding screen: createFragment supplies a new BindPhoneFragment for the base
 * container activity to display.
 */
package com.daltano.android.b2b2c.module.account.bind.update

import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

/**
 * 绑定手机页面
 */
class BindPhoneActivity: KLBaseContainerActivity() {
    companion object {

        const val DEFAULT_MODE = 0
    }

    override fun createFragment(): KLBaseFragment {
        return BindPhoneFragment()
    }

}
