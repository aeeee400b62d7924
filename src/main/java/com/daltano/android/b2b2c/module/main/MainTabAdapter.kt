/*
 * Gives ViewPager2 the three root pages (home, products, user), builds each one on demand by
 * position, and records it in a map keyed by position.
 */
package com.daltano.android.b2b2c.module.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daltano.android.b2b2c.module.main.home.HomeFragment
import com.daltano.android.b2b2c.module.main.product.TabProductFragment
import com.daltano.android.b2b2c.module.user.UserFragment
import com.quanoto.street.infra.base.ui.KLBaseVBFragment

/**
 * 主 Tab 页面容器适配器。
 */
class MainTabAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    private val fragmentsByPosition = mutableMapOf<Int, KLBaseVBFragment<*>>()

    override fun getItemCount(): Int = 3

    override fun getItemId(position: Int): Long {
        // Int.hashCode() returns the value itself, so the ids are 0 to 2. The default containsItem
        // accepts only ids below the item count, so ids must stay equal to positions.
        return position.hashCode().toLong()
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> HomeFragment()
            1 -> TabProductFragment()
            2 -> UserFragment()
            else -> HomeFragment()
        }
        fragmentsByPosition[position] = fragment
        return fragment
    }
}
