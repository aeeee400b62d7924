/*
 * Builds the order list screen. It has a title bar padded below the transparent status bar, a tab
 * row tied to a ViewPager2 whose six pages come from OrderTypeTabAdapter, and a search box. The
 * view model's selectedIndex picks the tab shown first. A search passes the typed keyword to every
 * page fragment the adapter has already created, and reloads only the pages whose keyword changed.
 */
package com.daltano.android.b2b2c.module.order.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.daltano.android.b2b2c.databinding.FragmentUserOrderListBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.components.KLTabLayoutMediator
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px
import com.loper7.tab_expand.ext.buildText
import com.loper7.tab_expand.text.BaseText
import actions.SearchEditorActionListener

class OrderListFragment: KLBaseVBFragment<FragmentUserOrderListBinding>() {

    private val userOrderViewModel: UserOrderListViewModel by viewModels()
    override fun getViewModel(): KLBaseViewModel = userOrderViewModel

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentUserOrderListBinding.inflate(layoutInflater, container, false)
    private val tabAdapter by lazy { OrderTypeTabAdapter(this) }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        binding.clTitle.let {
            val statusBarHeight = statusBarHeight()
            if (statusBarHeight > 0) {
                it.setPadding(0, statusBarHeight, 0, 0)
                // The height is the 41dp bar plus the status bar. For example, at density 3 with a
                // 72px status bar, this gives 123 + 72 = 195px.
                it.layoutParams.height = 41.dp2px() + statusBarHeight
            }
        }
        // Configure the tab title text style
        binding.tabOrderType.run {
            buildText<BaseText>().setSelectTextBold(true).setNormalTextSize(15f).setSelectTextSize(15f).bind()
        }
        binding.vpOrderType.run {
            // With six pages, a limit of 5 on each side keeps every created page alive, so the
            // fragments applySearchKeyword reaches stay attached.
            offscreenPageLimit = 5
            adapter = tabAdapter
            // Swiping is turned off, so pages change only through the tabs.
            isUserInputEnabled = false
        }
        // The titles are listed in adapter order, and their count must match the adapter's six
        // positions.
        KLTabLayoutMediator(
            binding.tabOrderType,
            binding.vpOrderType,
            false,
            true,
            InfoItemClickListener(
                arrayListOf(
                    "全 部", "待付款",
                    "待发货", "待收货",
                    "已完成", "已取消",
                )
            ),
        ).attach()
        // Remove the tab ripple and swallow long presses
        binding.tabOrderType.apply {
            // This runs after attach(), because the mediator is what fills the tabs being changed
            // here.
            for (index in 0 until tabCount) {
                getTabAt(index)?.view?.run {
                    background = null
                    isLongClickable = false
                    foreground = null
                    setOnLongClickListener { true }
                }
            }
        }
        // Tab 0 is already selected by default, so null or 0 leaves the first tab and only a
        // larger index selects another one.
        userOrderViewModel.selectedIndex?.let {
            if (it > 0) {
                binding.tabOrderType.getTabAt(it)?.select()
            }
        }

        binding.ivBack.clickNoRepeat {
            activity?.finish()
        }
        binding.etSearchKey.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.tvSearch.clickNoRepeat {
            applySearchKeyword()
        }
        binding.tabOrderType.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {}
            override fun onTabSelected(p0: TabLayout.Tab?) {}
            override fun onTabUnselected(p0: TabLayout.Tab?) {}
        })
    }

    /**
     * Hides the keyboard, then walks the positions in tabCount. The SparseArray gives null for
     * pages not yet created, and the type check skips them. Comparing keywords first means a
     * repeated search with the same text causes no reload.
     */
    fun applySearchKeyword() {
        touchViewHideKeyBoard(binding.etSearchKey)
        for (i in 0 until binding.tabOrderType.tabCount) {
            val fg = tabAdapter.fragments[i]
            if (fg is StateOrdersFragment) {
                val keyword = binding.etSearchKey.text.toString()
                if (fg.keyword != keyword) {
                    fg.keyword = keyword
                    fg.loadOrders()
                }
            }
        }
    }

}
