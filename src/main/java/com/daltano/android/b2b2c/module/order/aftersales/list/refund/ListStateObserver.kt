/*
 * Moves the paged refund-list resource into the fragment's adapter and empty state, reading
 * pageIndex from the fragment to decide whether to replace or append.
 */
package com.daltano.android.b2b2c.module.order.aftersales.list.refund

import androidx.lifecycle.Observer
import com.quanoto.street.deps.service.model.Resource
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.deps.service.model.response.RefundOrder

/** A page of after-sales records arrived: page 1 replaces the list, later pages are appended. */
class ListStateObserver(private val fragment: RefundOrdersFragment) : Observer<Resource<Any>> {

    override fun onChanged(value: Resource<Any>) {
        // Stops the refresh spinner on every result, failed ones included.
        fragment.binding.refreshLayout.isRefreshing = false
        val page = value.data as? DataList<*>
        val list = page?.list.orEmpty().filterIsInstance<RefundOrder>()
        // A result without a DataList leaves the rows as they were, but the empty state is still
        // refreshed.
        if (page != null) {
            if (fragment.pageIndex == 1) fragment.adapter.submitList(list) else fragment.adapter.addAll(list)
        }
        fragment.updateEmptyState()
    }
}
