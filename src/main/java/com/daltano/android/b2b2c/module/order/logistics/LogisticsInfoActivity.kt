/*
 * Hosts the logistics screen by returning a new LogisticsInfoFragment as the container's content.
 */
package com.daltano.android.b2b2c.module.order.logistics

import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

class LogisticsInfoActivity : KLBaseContainerActivity() {

    override fun createFragment(): KLBaseFragment {
        return LogisticsInfoFragment()
    }

    companion object
}
