/*
 * Hosts the shipping records screen: the container activity takes its content from createFragment,
 * which returns a new ShippingRecordsFragment.
 */
package com.daltano.android.b2b2c.module.order.shipment

import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

class ShippingRecordsActivity : KLBaseContainerActivity() {

    companion object {

        const val defaultIndex = 0
    }

    override fun createFragment(): KLBaseFragment {
        return ShippingRecordsFragment()
    }
}
