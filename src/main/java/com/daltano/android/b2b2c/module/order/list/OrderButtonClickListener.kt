/*
 * Turns a button tap on an order card into the matching order action: view-model calls for cancel
 * and delete, the cashier screen for pay, and the detail route for details. OrderListListener
 * reuses code 3 for taps on the whole card.
 */
package com.daltano.android.b2b2c.module.order.list

import android.view.View
import com.daltano.android.b2b2c.module.order.pay.PayCashierActivity
import com.daltano.android.b2b2c.module.order.pay.result.OrderRoutePath
import com.quanoto.street.deps.service.model.response.StatusOrder
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter

/** The buttons of an order card: 0 cancel, 1 pay, 2 delete, 3 details. */
class OrderButtonClickListener(private val fragment: StateOrdersFragment, private val code: Int) :
    KLBaseAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: KLBaseAdapter<*, *>, view: View, position: Int) {
        // A row that is out of range or is not a StatusOrder is ignored.
        val order = adapter.getItem(position) as? StatusOrder ?: return
        when (code) {
            0 -> fragment.viewModel.cancelOrder(order.orderNo)
            1 -> PayCashierActivity.start(fragment.requireActivity(), order.orderNo)
            2 -> fragment.viewModel.deleteOrder(order.orderNo)
            3 -> OrderRoutePath.navToOrderDetailActivity(fragment, order.orderNo)
        }
    }
}
