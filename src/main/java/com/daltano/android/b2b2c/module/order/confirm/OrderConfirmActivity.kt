/*
 * Order confirmation screen: this container activity takes its content from the
 * OrderConfirmFragment that createFragment returns.
 */
package com.daltano.android.b2b2c.module.order.confirm

import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

class OrderConfirmActivity : KLBaseContainerActivity() {

    companion object {
        const val defaultMode = 0
    }

    override fun createFragment(): KLBaseFragment {
        return OrderConfirmFragment()
    }
}
