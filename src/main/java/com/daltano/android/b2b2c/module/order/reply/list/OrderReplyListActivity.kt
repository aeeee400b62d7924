/*
 * Hosts the order reply list screen by supplying a new OrderReplyListFragment as its only content
 * fragment.
 */
package com.daltano.android.b2b2c.module.order.reply.list

import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

class OrderReplyListActivity : KLBaseContainerActivity() {

    companion object {}

    override fun createFragment(): KLBaseFragment {
        return OrderReplyListFragment()

    }
}
