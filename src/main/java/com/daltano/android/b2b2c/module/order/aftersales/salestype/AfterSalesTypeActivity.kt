/*
 * Hosts the after-sales type screen by supplying a new AfterSalesTypeFragment as the container
 * activity's content.
 */
package com.daltano.android.b2b2c.module.order.aftersales.salestype

import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

class AfterSalesTypeActivity : KLBaseContainerActivity() {

    companion object {
        const val INITIAL_TYPE = 0
    }

    override fun createFragment(): KLBaseFragment {
        return AfterSalesTypeFragment()
    }

}
