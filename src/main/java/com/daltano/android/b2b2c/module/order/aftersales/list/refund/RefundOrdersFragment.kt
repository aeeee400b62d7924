/*
 * Shows a refreshable list of refund orders whose type comes from the fragment arguments and whose
 * data comes from RefundOrderViewModel. Loads go through refundList with a page index and an
 * optional keyword, and results return through the observed refundResult. Pull-to-refresh and
 * three event-bus topics each trigger a reload, and loadRefundList resets paging to the first
 * page. updateEmptyState toggles between the empty view and the list based on the adapter's item
 * count.
 */
package com.daltano.android.b2b2c.module.order.aftersales.list.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentRefreshListBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.loadmore.LoadMoreAdapter
import com.quanoto.street.infra.common.kts.visibleOrGone
import com.quanoto.street.infra.event.bus.EventObtain

/**
 * 退款列表Fragment
 */
class RefundOrdersFragment : KLBaseVBFragment<FragmentRefreshListBinding>() {

    /**
     * The viewModels delegate scopes the view model to this fragment, so it is shared with
     * getViewModel and survives configuration changes.
     */
    private val viewModelDelegate by viewModels<RefundOrderViewModel>()

    val viewModel get() = viewModelDelegate

    override fun getViewModel(): KLBaseViewModel {
        return viewModelDelegate
    }

    var pageIndex = 1

    val adapter: RefundOrderRcvAdapter by lazy {
        RefundOrderRcvAdapter()
    }

    private val loadMoreAdapter: LoadMoreAdapter by lazy(LoadMoreAdapterFactory(this, 1))

    /**
     * 搜索关键词
     */
    var keyword: String? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): FragmentRefreshListBinding {
        return FragmentRefreshListBinding.inflate(layoutInflater, group, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments or no "type" key, refundType falls back to 0.
        viewModel.refundType = arguments?.getInt("type", 0) ?: 0
    }

    /**
     * Keeps the base class topics and adds the three refund topics that onEvent reacts to.
     */
    override fun topics(): Array<String> {
        val topics = super.topics().toMutableList()
        topics.add("TOPIC_REFUND_APPLY")
        topics.add("TOPIC_REVOKE_REFUND")
        topics.add("TOPIC_RETURNING_GOODS")
        return topics.toTypedArray()
    }

    override fun onEvent(event: EventObtain) {
        super.onEvent(event)
        if (event.name == "TOPIC_REFUND_APPLY"
            || event.name == "TOPIC_REVOKE_REFUND"
            || event.name == "TOPIC_RETURNING_GOODS"
        ) {
            // Any of the three refund topics reloads the list from page 1 with the current
            // keyword.
            loadRefundList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()

        binding.refreshLayout.setColorSchemeResources(R.color.color_FF7E00)
        binding.refreshLayout.setOnRefreshListener(RefundListListener(this))
        binding.content.adapter = loadMoreAdapter
        binding.emptyView.tvEmptyText.apply {
            text = getString(R.string.data_empty_tips)
        }
        loadRefundList()
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime rather than the
        // fragment's.
        viewModel.refundResult.observe(viewLifecycleOwner, ListStateObserver(this))

        binding.run {

            adapter.run {
                setOnItemClickListener(RefundListListener(this@RefundOrdersFragment))
                addOnItemChildClickListener(R.id.tv_revoke_refund, ItemChildClickListener(this@RefundOrdersFragment,0))
                addOnItemChildClickListener(R.id.tv_returned_goods, ItemChildClickListener(this@RefundOrdersFragment,1))
            }

        }
        viewModel.refundList(pageIndex, null)
    }

    fun loadRefundList() {
        binding.refreshLayout.setRefreshing(true)
        // Each reload starts over at page 1, so the current keyword is applied from the first
        // page.
        pageIndex = 1
        viewModel.refundList(pageIndex, keyword)
    }


    /**
     * 控制EmptyView的显示
     */
    fun updateEmptyState() {
        val isEmpty = adapter.itemCount == 0
        // Zero items shows the empty view and hides the list; one or more items does the reverse.
        binding.emptyView.root.visibleOrGone(isEmpty)
        binding.content.visibleOrGone(!isEmpty)
    }
}
