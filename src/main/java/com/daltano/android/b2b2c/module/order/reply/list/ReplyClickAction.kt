/*
 * Opens the review screen for one pending-review row, passing its id and orderNo as extras.
 */
package com.daltano.android.b2b2c.module.order.reply.list

import android.content.Intent
import android.view.View
import com.daltano.android.b2b2c.module.order.reply.reply.ReplyProductActivity
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter

/** "Review" on an order item opens the review of that item. */
class ReplyClickAction(private val fragment: OrderReplyListFragment) : KLBaseAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: KLBaseAdapter<*, *>, view: View, position: Int) {
        // The row is looked up in the fragment's adapter, and a missing row opens nothing.
        val item = fragment.getAdapter().getItem(position) ?: return
        fragment.startActivity(
            Intent(fragment.requireContext(), ReplyProductActivity::class.java)
                .putExtra("id", item.id)
                .putExtra("orderNo", item.orderNo)
        )
    }
}
