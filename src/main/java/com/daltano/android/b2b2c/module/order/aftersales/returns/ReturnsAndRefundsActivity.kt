/*
 * Hosts the returns-and-refunds screen by giving its container a new ReturnsAndRefundsFragment
 * each time createFragment is called.
 */
package com.daltano.android.b2b2c.module.order.aftersales.returns

import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

class ReturnsAndRefundsActivity : KLBaseContainerActivity() {

    companion object {}

    override fun createFragment(): KLBaseFragment {
        return ReturnsAndRefundsFragment()
    }
}
