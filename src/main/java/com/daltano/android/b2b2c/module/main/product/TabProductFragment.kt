/*
 * Fragment that shows two product lists, running and past crowdfunding, backed by
 * TabProductViewModel. onViewCreated insets the title bar for the status bar and attaches the
 * lazily created adapters. It also observes two view model streams through TabProductObserver
 * instances told apart by index 0 and 1. Pull-to-refresh and item clicks go through
 * TabProductListener with indices 2, 0 and 1. onResume reloads both queries once more than 20
 * minutes have passed since the view model's last recorded request.
 */
package com.daltano.android.b2b2c.module.main.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding

import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentTabProductBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.utils.dp2px
import com.quanoto.street.infra.common.utils.TimeUtils

/**
 * 产品列表
 */
class TabProductFragment : KLBaseVBFragment<ViewBinding>() {

    /**
     * viewModels() scopes this to the fragment, so lastRequestTime survives view recreation but
     * not fragment destruction.
     */
    val viewModel by viewModels<TabProductViewModel>()

    override fun getViewModel(): KLBaseViewModel = viewModel

    /**
     * These are Lazy fields on the fragment rather than the view, so the same adapter instances
     * are reattached if the view is recreated.
     */
    val crowdfundingAdapter = lazy { ProductInCrowdfundingRcvAdapter() }
    val previousAdapter = lazy { ProductPreviousRcvAdapter() }


    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        FragmentTabProductBinding.inflate(layoutInflater, parent, false)

    override fun onResume() {
        super.onResume()
        // A lastRequestTime of 0 or less skips the reload, so nothing reloads before a first
        // request is recorded. 60000 ms is passed as the span unit to match the minute threshold.
        if (viewModel.lastRequestTime > 0 && TimeUtils.getTimeSpanByNow(viewModel.lastRequestTime,
                60000) > 20
        ) {
            // 20分钟自动刷新数据
            viewModel.loadNewLaunchProducts(1)
            viewModel.loadNewLaunchProducts(2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentTabProductBinding).let {
            val statusH = statusBarHeight()
            if (statusH > 0) {
                it.clTitle.setPadding(0, statusH, 0, 0)
                // Example: with a 24 px status bar at density 3, the height is 123 + 24 = 147 px.
                it.clTitle.layoutParams.height = 41.dp2px() + statusH
            }
            it.refreshLayout.setColorSchemeResources(R.color.color_FF7E00)
            it.refreshLayout.setOnRefreshListener(TabProductListener(this, 2))
            it.emptyView.tvEmptyText.text = getString(R.string.data_empty_order_info)

            // 正在众筹
            it.rvInCrowdfunding.adapter = crowdfundingAdapter.value
            // 往期众筹
            it.rvPrevious.adapter = previousAdapter.value


            // 正在众筹数据
            viewModel.newLaunchProducts.observe(viewLifecycleOwner, TabProductObserver(this, 0))
            // 往期众筹数据
            viewModel.newLaunchProductsSecond.observe(
                viewLifecycleOwner, TabProductObserver(this, 1)
            )
        }

        (binding as FragmentTabProductBinding).let {
            crowdfundingAdapter.value.setOnItemClickListener(TabProductListener(this, 0))
            previousAdapter.value.setOnItemClickListener(TabProductListener(this, 1))
        }
    }

    companion object

}
