/*
 * One listener serves both the swipe layout and the list adapter of the after-sales records, and
 * both paths go through the fragment.
 */
package com.daltano.android.b2b2c.module.order.aftersales.list.refund

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daltano.android.b2b2c.module.order.aftersales.detail.RefundDetailActivity
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter

/** Pull-to-refresh reloads the after-sales records; a tapped record opens its refund detail. */
class RefundListListener(private val fragment: RefundOrdersFragment) :
    SwipeRefreshLayout.OnRefreshListener, KLBaseAdapter.OnItemClickListener {

    override fun onRefresh() = fragment.loadRefundList()

    override fun onItemClick(adapter: KLBaseAdapter<*, *>, view: View, position: Int) {
        // A position with no item opens nothing.
        val order = fragment.adapter.getItem(position) ?: return
        // The detail screen receives only the refundOrderNo extra.
        fragment.startActivity(
            Intent(fragment.requireContext(), RefundDetailActivity::class.java)
                .putExtra("refundOrderNo", order.refundOrderNo)
        )
    }
}
