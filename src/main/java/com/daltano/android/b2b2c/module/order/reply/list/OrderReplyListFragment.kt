/*
 * Shows the orders that still await a reply, with pull-to-refresh, an empty view and a back
 * button. When the view is created, it fits the title bar under a transparent status bar, connects
 * the adapters and listeners, and starts the first load. Results come back through the view
 * model's orderReplyResult LiveData, which is observed with the view lifecycle. Pull-to-refresh
 * and a TOPIC_REPLY_PRODUCT bus event both run the same page-1 reload.
 */
package com.daltano.android.b2b2c.module.order.reply.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentOrderReplyListBinding
import com.daltano.android.b2b2c.module.order.aftersales.list.refund.LoadMoreAdapterFactory
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.visibleOrGone
import com.quanoto.street.infra.common.utils.dp2px
import com.quanoto.street.infra.event.bus.EventObtain

class OrderReplyListFragment : KLBaseVBFragment<ViewBinding>() {
    private val viewModelLazy by viewModels<OrderReplyListViewModel>()
    private val adapterLazy by lazy { OrderReplyRcvAdapter() }

    fun getAdapter() = adapterLazy

    /**
     * The RecyclerView gets this adapter rather than adapterLazy directly, and it is built on
     * first use by LoadMoreAdapterFactory(this, 1).
     */
    private val loadMoreAdapterLazy by lazy(LoadMoreAdapterFactory(this, 1))

    var page = 1

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentOrderReplyListBinding.inflate(layoutInflater, parent, false)
    }

    override fun getViewModel(): OrderReplyListViewModel {
        return viewModelLazy
    }

    /**
     * The empty view shows only when the item adapter holds zero items, and the list shows
     * otherwise, so exactly one of the two is visible.
     */
    fun updateEmptyState() {
        val isEmpty = this.getAdapter().itemCount == 0
        (binding as FragmentOrderReplyListBinding).emptyView.root.visibleOrGone(isEmpty)
        (binding as FragmentOrderReplyListBinding).rvContent.visibleOrGone(!isEmpty)
    }

    fun refreshData() {
        (binding as FragmentOrderReplyListBinding).refreshLayout.isRefreshing = true
        // Resets page to 1 and requests that first page. The refresh spinner is switched on first
        // so it shows while the request runs.
        getViewModel().orderReplyList(1.also { page = it })
    }

    override fun onEvent(event: EventObtain) {
        super.onEvent(event)
        when (event.name) {
            "TOPIC_REPLY_PRODUCT" -> {
                refreshData()
            }
        }

    }

    override fun topics(): Array<String> {
        val superTopics = super.topics().toMutableList()
        // Keeps the inherited topics and adds TOPIC_REPLY_PRODUCT, the one event name onEvent
        // handles here.
        superTopics.add("TOPIC_REPLY_PRODUCT")
        return superTopics.toTypedArray()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        (binding as FragmentOrderReplyListBinding).apply {
            val statusHeight = statusBarHeight()
            // This runs only when the status bar height is known. The title is padded down by that
            // height and grows by it plus 41dp, for example 72px plus 41dp at density 3 (123px)
            // gives 195px.
            if (statusHeight > 0) {
                clTitle.setPadding(0, statusHeight, 0, 0)
                clTitle.layoutParams.height = statusHeight + dp2px(41)
            }
            refreshLayout.setColorSchemeResources(R.color.color_FF7E00)
            refreshLayout.setOnRefreshListener { refreshData() }
            rvContent.adapter = loadMoreAdapterLazy
            emptyView.tvEmptyText.text = getString(R.string.data_empty_tips)
        }
        refreshData()
        getViewModel().orderReplyResult.observe(viewLifecycleOwner, FragmentAction(this, 1))
        (binding as FragmentOrderReplyListBinding).ivBack.clickNoRepeat(action = FragmentAction(this, 0))
        getAdapter().addOnItemChildClickListener(R.id.tv_go_reply, ReplyClickAction(this))
    }
}
