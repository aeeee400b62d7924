/*
 * Opens the order list screen: start() launches this activity with the chosen tab index in the
 * "SELECTED_INDEX" extra, and the container base class hosts the fragment that createFragment
 * returns.
 */
package com.daltano.android.b2b2c.module.order.list

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

class OrderListActivity: KLBaseContainerActivity() {

    companion object {
        fun start(activity: FragmentActivity, tabIndex: Int) {
            activity.startActivity(
                Intent(activity, OrderListActivity::class.java).apply {
                    putExtra("SELECTED_INDEX", tabIndex)
                }
            )
        }
    }

    override fun createFragment(): KLBaseFragment {
        return OrderListFragment()
    }

}
