/*
 * Builds the after-sales list screen: a title bar padded under a transparent status bar, a search
 * box, and a three-tab strip bound to a non-swipeable pager whose pages come from
 * RefundListTabAdapter. When the view is created, it styles and wires the tabs, then selects the
 * tab index restored in RefundListViewModel. applySearchKeyword pushes the search text into each
 * page the adapter has already cached and reloads only the pages whose keyword changed.
 */
package com.daltano.android.b2b2c.module.order.aftersales.list

import actions.SearchEditorActionListener
import actions.TabClickAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentRefundListBinding
import com.daltano.android.b2b2c.module.order.aftersales.list.refund.RefundOrdersFragment
import com.daltano.android.b2b2c.module.order.aftersales.list.support.SupportOrdersFragment
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.components.KLTabLayoutMediator
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px
import com.loper7.tab_expand.ext.buildIndicator
import com.loper7.tab_expand.ext.buildText
import com.loper7.tab_expand.indicator.LinearIndicator
import com.loper7.tab_expand.text.BaseText
import listeners.EmptyLongClickListener
import providers.TabTitleProvider

class RefundListFragment : KLBaseVBFragment<FragmentRefundListBinding>() {

    private val viewModelLazy = viewModels<RefundListViewModel>()
    override fun getViewModel(): KLBaseViewModel = viewModelLazy.value

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRefundListBinding {
        return FragmentRefundListBinding.inflate(layoutInflater, container, false)
    }

    /**
     * The same lazy adapter instance is handed to the pager and read back in applySearchKeyword,
     * so both work on one fragmentCache.
     */
    private val tabAdapterLazy = lazy {
        RefundListTabAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        binding.run {
            // A status bar height of zero or less leaves the title bar untouched. Otherwise the
            // height becomes top padding and is added to 40dp, so the visible title area stays
            // 40dp. For example, a 72px bar at 3x density gives 120 + 72 = 192px.
            statusBarHeight().takeIf { it > 0 }?.run {
                clTitle.apply {
                    setPadding(0, this@run, 0, 0)
                    layoutParams.height = dp2px(40) + this@run
                }
            }
            // tab text style
            tabRefundType.buildText<BaseText>().setSelectTextBold(true).setNormalTextSize(15f)
                .setSelectTextSize(15f).bind()
            // tab indicator
            val indicatorColor = ContextCompat.getColor(requireContext(), R.color.color_E6BA8D)
            tabRefundType.buildIndicator<LinearIndicator>().setHeight(dp2px(4)).setWidth(dp2px(20))
                .setGravity(TabLayout.INDICATOR_GRAVITY_BOTTOM).setColor(indicatorColor).bind()
            vpRefundType.run {
                // With three pages and a limit of 3, every page stays alive once created, so
                // cached pages keep their loaded lists between tab switches.
                offscreenPageLimit = 3
                adapter = tabAdapterLazy.value
                // Swiping is off, so pages change only through the tab strip.
                isUserInputEnabled = false
            }
            // The tabs are created by attach, so the styling loop and the preselection below must
            // run after this call.
            KLTabLayoutMediator(
                tabRefundType, vpRefundType, false, true,
                TabTitleProvider(
                    mutableListOf("售后申请", "处理中", "申请记录"), 25
                ),
            ).attach()
            // Clears the background and foreground of each tab view and sets
            // EmptyLongClickListener as its long-click handler.
            tabRefundType.run {
                for (i in 0 until tabCount) {
                    val tabView = getTabAt(i)?.view
                    tabView?.run {
                        background = null
                        isLongClickable = false
                        foreground = null
                        setOnLongClickListener(EmptyLongClickListener())
                    }
                }
            }
            viewModelLazy.value.run {
                // Null or zero skips the call because the first tab is already selected after
                // attach. An index past the last tab makes getTabAt return null, so nothing is
                // selected.
                if (selectedIndex != null && selectedIndex > 0) {
                    binding.tabRefundType.getTabAt(selectedIndex)?.select()
                }
            }
            ivBack.clickNoRepeat(action = TabClickAction(this@RefundListFragment, 0))
            etSearchKey.setOnEditorActionListener(SearchEditorActionListener(this@RefundListFragment))
            tvSearch.clickNoRepeat(action = TabClickAction(this@RefundListFragment, 1))
            tabRefundType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    /**
     * Pages not yet created are missing from fragmentCache, so get returns null, matches neither
     * branch and is skipped. Such a page does not receive the keyword here.
     */
    fun applySearchKeyword() {
        binding.run {
            touchViewHideKeyBoard(etSearchKey)
            tabAdapterLazy.value.run {
                val size = tabRefundType.tabCount
                for (i in 0 until size) {
                    val childFragment = fragmentCache.get(i)
                    when (childFragment) {
                        is SupportOrdersFragment -> {
                            val key = binding.etSearchKey.text.toString()
                            // Submitting the same text twice leaves the keyword unchanged and
                            // triggers no reload.
                            if (childFragment.keywords != key) {
                                childFragment.keywords = key
                                childFragment.reload()
                            }
                        }
                        is RefundOrdersFragment -> {
                            val key = binding.etSearchKey.text.toString()
                            if (childFragment.keyword != key) {
                                childFragment.keyword = key
                                childFragment.loadRefundList()
                            }
                        }
                    }
                }
            }
        }
    }
}
