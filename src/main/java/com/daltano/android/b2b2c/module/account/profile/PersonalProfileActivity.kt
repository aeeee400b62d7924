/*
 * Supplies a PersonalProfileFragment for the base container activity to host, and exposes a
 * default tab index constant of 0.
 */
package com.daltano.android.b2b2c.module.account.profile

import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

/**
 * 个人资料页面
 */
class PersonalProfileActivity : KLBaseContainerActivity() {

    companion object {

        const val defaultTabIndex = 0

    }

    override fun createFragment(): KLBaseFragment = PersonalProfileFragment()


}
