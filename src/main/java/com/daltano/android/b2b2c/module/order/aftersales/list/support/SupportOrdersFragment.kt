/*
 * Shows a paged list of orders that can get after-sales help, with pull-to-refresh and load-more.
 * page and keywords are shared by reload, the load-more callback and the applyList observer:
 * reload sets page to 1, load-more advances it, and the observer reads page to choose between
 * replacing and appending rows. The view model posts each answer into applyList, and the observer
 * turns it into rows and then toggles the empty view. Order-deleted, refund-applied and
 * refund-revoked events, subscribed to in topics, reload the list from page 1.
 */
package com.daltano.android.b2b2c.module.order.aftersales.list.support

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentRefreshListBinding
import com.daltano.android.b2b2c.module.order.aftersales.salestype.AfterSalesTypeActivity
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.deps.service.model.response.SupportRefundOrder
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.loadmore.LoadMoreAdapter
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.common.kts.visibleOrGone
import com.quanoto.street.infra.event.bus.EventObtain

/**
 * 协助申请售后订单列表
 */

class SupportOrdersFragment : KLBaseVBFragment<ViewBinding>() {

    //======================================================================
    // data

    private val viewModelLazy = viewModels<SupportOrderViewModel>()
    //协助申请售后订单
    private val adapterLazy = lazy { SupportOrderRcvAdapter() }
    val adapter: SupportOrderRcvAdapter
        get() = adapterLazy.value

    //加载更多
    private val loadMoreAdapterLazy = lazy {
        // The callback given here requests the next page with the current keywords.
        LoadMoreAdapter(adapter) {
            // Not while the first page is loading (its answer replaces the list). page is advanced
            // before the request and stays advanced if that request fails.
            if ((binding as FragmentRefreshListBinding).refreshLayout.isRefreshing) return@LoadMoreAdapter
            page++
            getViewModel().supportApplyList(page, keywords)
        }
    }

    var keywords: String? = null
    var page: Int = 1

    fun reload() {
        (binding as FragmentRefreshListBinding).run {
            refreshLayout.isRefreshing = true
        }
        // Page 1 makes the view model cancel any pending list request, and makes the observer
        // replace the rows instead of appending them.
        page = 1
        getViewModel().supportApplyList(page, keywords)
    }

    // 列表为空时显示空数据布局
    fun updateEmptyView() {
        // Runs after every answer, errors included, so the choice follows whatever the adapter
        // holds at that point.
        val isEmpty = adapter.itemCount == 0
        (binding as FragmentRefreshListBinding).emptyView.root.visibleOrGone(isEmpty)
        (binding as FragmentRefreshListBinding).content.visibleOrGone(!isEmpty)
    }

        //======================================================================
        // initView
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
            FragmentRefreshListBinding.inflate(layoutInflater, container, false)

    override fun getViewModel(): SupportOrderViewModel = viewModelLazy.value

    override fun onEvent(event: EventObtain) {
        super.onEvent(event)
        // Any of the three topics added in topics() restarts the list from page 1 with the current
        // keywords.
        if (event.name == "TOPIC_ORDER_DELETE" ||
                event.name == "TOPIC_REFUND_APPLY" ||
                event.name == "TOPIC_REVOKE_REFUND") {
            reload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        (binding as FragmentRefreshListBinding).apply {
            // 下拉刷新
            refreshLayout.setColorSchemeResources(R.color.color_FF7E00)
            refreshLayout.setOnRefreshListener { reload() }
            content.adapter = loadMoreAdapterLazy.value
            // 空数据布局
            emptyView.tvEmptyText.text = getString(R.string.data_empty_tips)
        }
        // This reload and the supportApplyList(page) call at the end both ask for page 1, so the
        // later call cancels the earlier one's pending request.
        reload()
        //======================================================================
        // observer
        getViewModel().applyList.observe(viewLifecycleOwner) { resource ->
            (binding as FragmentRefreshListBinding).refreshLayout.isRefreshing = false
            // Items that are not SupportRefundOrder are dropped; data that is not a DataList, as
            // on an error, gives null and leaves the rows as they were.
            val list = (resource.data as? DataList<*>)?.list?.filterIsInstance<SupportRefundOrder>()
            if (list != null) {
                // Page 1 replaces all rows, e.g. after a pull-to-refresh, while any later page is
                // appended after the rows already shown.
                if (page == 1) adapter.submitList(list) else adapter.addAll(list)
            }
            updateEmptyView()
        }

        //======================================================================
        // listener
        //======================================================================
        (binding as FragmentRefreshListBinding).apply {
            //点击
            adapter.setOnItemClickListener { _, _, _ -> }
            //item中点击
            adapter.addOnItemChildClickListener(R.id.tv_apply) { _, _, position ->
                val order = adapter.getItem(position) ?: return@addOnItemChildClickListener
                // The chosen order goes to the next screen as JSON under the applyRefundOrderJson
                // key.
                startActivity(Intent(requireContext(), AfterSalesTypeActivity::class.java)
                    .putExtra("applyRefundOrderJson", order.toJson()))
            }
        }
        //======================================================================
        // init
        getViewModel().supportApplyList(page)
    }

    //======================================================================
    // event
    override fun topics(): Array<String> = super.topics().toMutableList().apply {
        // These names must match the strings checked in onEvent.
        add("TOPIC_ORDER_DELETE")//删除订单
        add("TOPIC_REFUND_APPLY")//申请售后
        add("TOPIC_REVOKE_REFUND")//撤销申请
    }.toTypedArray()

}
