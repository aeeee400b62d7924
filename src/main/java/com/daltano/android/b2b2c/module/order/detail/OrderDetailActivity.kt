/*
 * Hosts the order detail screen: the container base class takes its content from createFragment,
 * which returns a new OrderDetailFragment.
 */
package com.daltano.android.b2b2c.module.order.detail

import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

/**
 * Description: 订单详情
 */
class OrderDetailActivity : KLBaseContainerActivity() {
    override fun createFragment(): KLBaseFragment {
        return OrderDetailFragment()
    }

    companion object
}
