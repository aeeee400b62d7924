/*
 * Builds the bottom-tab shell: a ViewPager2 fed by MainTabAdapter, linked to a TabLayout through
 * KLTabLayoutMediator, with each tab drawn as an IconTextLayout. onViewCreated sets up the pager,
 * the mediator, the selection styling and the tab views in that order, then jumps to the starting
 * tab named in the fragment arguments. selectTab handles both that start-up jump and
 * MainActivity's new-intent call, and it needs the view binding to exist.
 */
package com.daltano.android.b2b2c.module.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentMainTabBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.components.IconTextLayout
import com.quanoto.street.infra.base.ui.components.KLTabLayoutMediator

/**
 * 主 Tab 容器。
 *
 * 负责首页、商品、我的三个根 Tab。
 */
class MainTabFragment : KLBaseVBFragment<ViewBinding>() {

    companion object
    /**
     * This fragment-scoped ViewModel is handed to the base class through getViewModel.
     */
    private val viewModelDelegate by viewModels<MainViewModel>()

    private val tabAdapter: MainTabAdapter by lazy { MainTabAdapter(this) }

    /**
     * 将底部 Tab 切到指定位置。作为 Tab 管理器的公共入口供外层调用。
     */
    fun selectTab(position: Int) {
        if (position < 0) return
        (binding as FragmentMainTabBinding).apply {
            // A missing adapter counts as 0 items, so calls made before the adapter is set do
            // nothing. With 3 pages, position 3 is ignored and position 2 selects the user tab.
            if (position < vpMain.adapter?.itemCount ?: 0) {
                vpMain.currentItem = position
                tabMain.getTabAt(position)?.select()
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = FragmentMainTabBinding.inflate(layoutInflater, container, false)

    override fun getViewModel(): KLBaseViewModel {
        return viewModelDelegate
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        // This defaults to -1 when there are no arguments or no entry. selectTab ignores -1, so
        // the pager stays on page 0.
        val initialTabIndex =
            arguments?.getInt("extra_tab_index", -1)
                ?: -1
        (binding as FragmentMainTabBinding).apply {
            vpMain.adapter=tabAdapter
            // The mediator callback indexes these labels by position, so the list must match the
            // adapter's three pages in order.
            val mainTabs = mutableListOf<String>().apply {
                add("首页")
                add("商品")
                add("我的")
            }
            // With three pages, a limit of 2 keeps every page alive whichever one is current.
            vpMain.offscreenPageLimit = 2
            // Swiping is off, so pages change only through tab taps or selectTab.
            vpMain.isUserInputEnabled = false
            KLTabLayoutMediator(
                tabMain,
                vpMain,
                false,
                false
            ) { tab, position ->
                tab.customView = IconTextLayout(requireContext()).setText(mainTabs[position])
            }.attach()
            // This listener is added after attach, so it styles later selection changes only.
            // TabLayout does not call it for the tab already selected when it is registered.
            tabMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.customView is IconTextLayout) {
                        // 标签选中
                        (tab.customView as IconTextLayout).setLayoutColorResource(R.color.color_683402)
                        (tab.customView as IconTextLayout).setSelectedState(true)
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {

                    if (tab.customView is IconTextLayout) {
                        // 标签未选中
                        (tab.customView as IconTextLayout).setLayoutColorResource(R.color.color_786D62)
                        (tab.customView as IconTextLayout).setSelectedState(false)
                    }
                }
                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            val tabCount = tabMain.getTabCount()
            // This runs after the mediator has created the tabs, so every index holds a tab here.
            for (i in 0 until tabCount) {
                val tab: TabLayout.Tab? = tabMain.getTabAt(i)
                if (tab != null) {
                    tab.view.apply {
                        //设置Tab控件的背景
                        background = null
                        isLongClickable = false
                        foreground = null
                        // 屏蔽长按
                        setOnLongClickListener { true }
                    }
                }
            }
            // This runs last, once the adapter is set, so the item-count check in selectTab sees
            // all three pages.
            selectTab(initialTabIndex)
        }
    }
}
