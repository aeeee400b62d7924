/*
 * Hosts PayCashierFragment as the page of a container activity, returned from createFragment;
 * start opens it from any FragmentActivity with the order number attached.
 */
package com.daltano.android.b2b2c.module.order.pay

import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

@StabilityInferred(parameters = 1)
class PayCashierActivity : KLBaseContainerActivity() {

    override fun createFragment(): KLBaseFragment {
        return PayCashierFragment()
    }

    companion object {

        fun start(activity: FragmentActivity, orderNo: String) {
            activity.startActivity(
                Intent(
                    activity, PayCashierActivity::class.java
                ).apply {
                    // The order number travels under the "orderNo" key, so any reader of this
                    // page's intent must use the same key.
                    putExtra("orderNo", orderNo)
                })
        }
    }

}
