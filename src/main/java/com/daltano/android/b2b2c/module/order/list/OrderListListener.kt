package com.daltano.android.b2b2c.module.order.list

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter

/** Pull to refresh reloads the orders; tapping an order card opens its detail. */
class OrderListListener(private val fragment: StateOrdersFragment) : SwipeRefreshLayout.OnRefreshListener,
    KLBaseAdapter.OnItemClickListener {

    override fun onRefresh() = fragment.loadOrders()

    override fun onItemClick(adapter: KLBaseAdapter<*, *>, view: View, position: Int) {
        OrderButtonClickListener(fragment, 3).onItemChildClick(adapter, view, position)
    }
}
