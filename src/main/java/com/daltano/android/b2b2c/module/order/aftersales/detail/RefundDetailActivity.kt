/*
 * Hosts the refund detail screen by giving the container a new RefundDetailFragment, which does
 * all loading and display.
 */
package com.daltano.android.b2b2c.module.order.aftersales.detail

import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

class RefundDetailActivity : KLBaseContainerActivity() {
    override fun createFragment(): KLBaseFragment {
        return RefundDetailFragment()
    }
}
