/*
 * Supplies a RefundListFragment as the content of the base container activity and defines a
 * default tab index of zero.
 */
package com.daltano.android.b2b2c.module.order.aftersales.list

import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

class RefundListActivity : KLBaseContainerActivity() {
    override fun createFragment(): KLBaseFragment = RefundListFragment()


    companion object {
        const val defaultTab = 0
    }
}
