/*
 * Shows the orders for one status, read from the fragment arguments, with pull-to-refresh and an
 * empty-state view. Every load goes through the view model's orderList. The observed orders
 * LiveData then stops the spinner, submits the list to StatusOrderRcvAdapter and toggles the empty
 * view. Bus events for cancelled, deleted, received or refunded orders reload the list from page
 * 1, and topics() registers those event names.
 */
package com.daltano.android.b2b2c.module.order.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentRefreshListBinding
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.kts.visibleOrGone
import com.quanoto.street.infra.event.bus.EventObtain

/**
 * 各种状态的订单
 */
class StateOrdersFragment :
    KLBaseVBFragment<FragmentRefreshListBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRefreshListBinding.inflate(layoutInflater, container, false)

    val viewModel: StateOrderViewModel by viewModels()
    override fun getViewModel(): KLBaseViewModel = viewModel
    /**
     * Created on first access, and the footer wrapper reuses this same instance, so lists
     * submitted to adapter appear in the RecyclerView that holds the wrapper.
     */
    private val adapterLazy = lazy { StatusOrderRcvAdapter() }

    val adapter: StatusOrderRcvAdapter by adapterLazy

    private val loadMoreAdapterLazy = lazy { adapter.withLoadStateFooter() }

    /**
     * Sent with every loadOrders request; nothing in this class assigns it, so it stays null
     * unless a caller sets it.
     */
    var keyword: String? = null
    var pageNo = 1

    /**
     * Counts only the inner adapter's items, not the footer, so an empty response shows emptyView
     * and hides the list.
     */
    fun updateEmptyView() {
        val empty = adapter.itemCount == 0
        with(binding) {
            emptyView.root.visibleOrGone(empty)
            content.visibleOrGone(!empty)
        }
    }

    /**
     * Always restarts at page 1 and shows the spinner; the orders observer turns the spinner off
     * when a response arrives.
     */
    fun loadOrders() {
        binding.refreshLayout.isRefreshing = true
        pageNo = 1
        viewModel.orderList(pageNo, keyword)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so orderStatus is set before the first request; it falls back
        // to -1 when there are no arguments or no status key.
        viewModel.let { model ->
            model.orderStatus = arguments?.getInt("status", -1) ?: -1
        }
    }

    override fun onEvent(event: EventObtain) {
        super.onEvent(event)
        // Any of these five topics means an order changed state elsewhere, so the whole list is
        // reloaded from page 1 with the current keyword.
        if (event.name == "TOPIC_ORDER_CANCEL"
            || event.name == "TOPIC_ORDER_DELETE"
            || event.name == "TOPIC_TAKE_DELIVERY"
            || event.name == "TOPIC_REFUND_APPLY"
            || event.name == "TOPIC_REVOKE_REFUND"
        ) {
            loadOrders()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        binding.let { lo ->
            lo.refreshLayout.setColorSchemeResources(R.color.color_FF7E00)
            lo.refreshLayout.setOnRefreshListener(OrderListListener(this))

            lo.content.adapter = loadMoreAdapterLazy.value

            lo.emptyView.tvEmptyText.text = getString(R.string.data_empty_order_info)
        }

        loadOrders()

        viewModel.orders.observe(viewLifecycleOwner) { list ->
            binding.refreshLayout.isRefreshing = false

            // Any returned list, empty or not, is submitted, and the empty view then follows the
            // adapter's current item count.
            (list.data as? DataList<*>)?.list.takeIf {
                it != null
            }?.run {
                adapter.submitList(this)
            }

            updateEmptyView()
        }

        with(binding) {
            adapter.onItemClickListener = OrderListListener(this@StateOrdersFragment)
            // The number tells the shared listener which button was tapped: 0 cancel, 1 pay, 2
            // delete, 3 go to detail. These ids match the buttons StatusOrderRcvAdapter shows for
            // each status.
            adapter.addOnItemChildClickListener(
                R.id.tv_cancel,
                OrderButtonClickListener(
                    this@StateOrdersFragment,
                    0
                )
            )
            adapter.addOnItemChildClickListener(
                R.id.tv_pay,
                OrderButtonClickListener(
                    this@StateOrdersFragment,
                    1
                )
            )
            adapter.addOnItemChildClickListener(
                R.id.tv_delete,
                OrderButtonClickListener(
                    this@StateOrdersFragment,
                    2
                )
            )
            adapter.addOnItemChildClickListener(
                R.id.tv_go_detail,
                OrderButtonClickListener(
                    this@StateOrdersFragment,
                    3
                )
            )
        }

        viewModel.orderList(1, null)
    }


    override fun topics(): Array<String> {
        // Adds the five names that onEvent checks to the inherited topic list instead of replacing
        // it.
        return super.topics().toMutableList().apply {
            add("TOPIC_ORDER_CANCEL")
            add("TOPIC_ORDER_DELETE")
            add("TOPIC_TAKE_DELIVERY")
            add("TOPIC_REFUND_APPLY")
            add("TOPIC_REVOKE_REFUND")
        }.toTypedArray()
    }
}
