package com.daltano.android.b2b2c.module.order.aftersales.list.refund

import com.daltano.android.b2b2c.module.order.reply.list.OrderReplyListFragment
import com.quanoto.street.infra.base.ui.loadmore.LoadMoreAdapter

/**
 * Builds the load-more adapter of a paged list ([code] 1): the after-sales records ask for their next
 * page with the current keyword, the orders awaiting review for their next page.
 */
class LoadMoreAdapterFactory(private val fragment: Any, private val code: Int) : () -> LoadMoreAdapter {

    override fun invoke(): LoadMoreAdapter = when (fragment) {
        is RefundOrdersFragment -> LoadMoreAdapter(fragment.adapter) {
            fragment.viewModel.refundList(++fragment.pageIndex, fragment.keyword)
        }
        else -> (fragment as OrderReplyListFragment).let { f ->
            LoadMoreAdapter(f.getAdapter()) { f.getViewModel().orderReplyList(++f.page) }
        }
    }
}
