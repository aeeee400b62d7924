/*
 * Handles a button inside an after-sales row. It either revokes the application through the view
 * model or opens the return-goods screen with the whole record as JSON under refundOrderJson.
 */
package com.daltano.android.b2b2c.module.order.aftersales.list.refund

import android.content.Intent
import android.view.View
import com.daltano.android.b2b2c.module.order.aftersales.returns.ReturnsAndRefundsActivity
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.common.kts.toJson

/** Buttons on an after-sales record, picked by [code]: 0 revoke the application, 1 send the goods back. */
class ItemChildClickListener(private val fragment: RefundOrdersFragment, private val code: Int) :
    KLBaseAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: KLBaseAdapter<*, *>, view: View, position: Int) {
        // The row comes from the fragment's adapter, and a position with no item does nothing.
        val order = fragment.adapter.getItem(position) ?: return
        when (code) {
            0 -> fragment.viewModel.revokeRefund(order.refundOrderNo)
            1 -> fragment.startActivity(
                Intent(fragment.requireContext(), ReturnsAndRefundsActivity::class.java)
                    .putExtra("refundOrderJson", order.toJson())
            )
        }
    }
}
