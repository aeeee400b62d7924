/*
 * Provides the three pager pages: a SupportOrdersFragment, then two RefundOrdersFragments whose
 * "type" arguments are 0 and 9. Every page it creates or finds is stored in fragmentCache by
 * position, so the host fragment can reach the live pages.
 */
package com.daltano.android.b2b2c.module.order.aftersales.list

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daltano.android.b2b2c.module.order.aftersales.list.refund.RefundOrdersFragment
import com.daltano.android.b2b2c.module.order.aftersales.list.support.SupportOrdersFragment

class RefundListTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val fragmentCache = SparseArray<Fragment>()

    init {
        // Pages restored from saved state keep the "f" + itemId tag given to them when added.
        for (position in 0 until itemCount) {
            // getItemId turns each position into an id equal to itself, so position 2 is found
            // under tag "f2".
            fragment.childFragmentManager.findFragmentByTag("f$position")?.let { fragmentCache.put(position, it) }
        }
    }

    private fun createOrdersFragment(type: Int): RefundOrdersFragment {
        return RefundOrdersFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    override fun getItemCount(): Int = 3

    /**
     * Int.hashCode returns the value itself, so the ids are 0, 1 and 2.
     */
    override fun getItemId(position: Int): Long = position.hashCode().toLong()

    override fun createFragment(position: Int): Fragment {
        // Returns the cached page if one exists for this position; otherwise it builds one and
        // caches it. Because getItemCount is 3, the else branch is never reached.
        return fragmentCache.get(position) ?: when (position) {
            0 -> SupportOrdersFragment()
            1 -> {
                createOrdersFragment(0)
            }
            2 -> {
                createOrdersFragment(9)
            }
            else -> {
                createOrdersFragment(9)
            }
        }.also {
            fragmentCache.put(position, it)
        }
    }
}
