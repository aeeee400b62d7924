package com.daltano.android.b2b2c.module.order.reply.list

import android.view.View
import androidx.lifecycle.Observer
import com.daltano.android.b2b2c.databinding.FragmentOrderReplyListBinding
import com.quanoto.street.deps.service.model.Resource
import com.quanoto.street.deps.service.model.response.OrderPendingReply

/**
 * Actions of the orders awaiting review, picked by [code]: 0 back; 1 a page arrived (page 1 replaces the
 * list, later pages are appended).
 */
class FragmentAction(private val fragment: OrderReplyListFragment, private val code: Int) :
    (View) -> Unit, Observer<Resource<List<OrderPendingReply>>> {

    override fun invoke(view: View) {
        if (code == 0) fragment.activity?.finish()
    }

    override fun onChanged(value: Resource<List<OrderPendingReply>>) {
        (fragment.binding as FragmentOrderReplyListBinding).refreshLayout.isRefreshing = false
        val list = value.data
        if (list != null) {
            if (fragment.page == 1) fragment.getAdapter().submitList(list) else fragment.getAdapter().addAll(list)
        }
        fragment.updateEmptyState()
    }
}
