/*
 * Hosts the user screen by supplying a UserFragment as the container's only fragment.
 */
package com.daltano.android.b2b2c.module.user

import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

class UserActivity: KLBaseContainerActivity() {
    override fun createFragment(): KLBaseFragment {
        return UserFragment()
    }
}
