/*
 * Supplies the six order-status pages for ViewPager2. Each position maps to a StateOrdersFragment
 * that carries a "status" argument. Every page is cached in `fragments` so the list fragment can
 * reach it by position. The init block fills that cache with pages the fragment manager has
 * already restored, so after recreation the cache points to the live instances.
 */
package com.daltano.android.b2b2c.module.order.list

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OrderTypeTabAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {

    val fragments = SparseArray<Fragment>()

    init {
        // Pages restored by the fragment manager skip createFragment; their tag is "f" + item id.
        fragment.childFragmentManager.fragments.forEach { restored ->
            val position = restored.tag?.takeIf { it.startsWith("f") }?.substring(1)?.toIntOrNull()
            if (restored is StateOrdersFragment && position != null) {
                fragments.put(position, restored)
            }
        }
    }

    private fun createStateFragment(state: Int): StateOrdersFragment {
        return StateOrdersFragment().apply {
            arguments = Bundle().apply {
                putInt("status", state)
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        // A cached or restored page is reused, so each position keeps a single instance.
        var fragment = fragments[position]
        if (fragment == null) {
            // Positions 0 to 5 map to status codes -1, 0, 1, 4, 6 and 9, which are sent as they
            // are.
            fragment  = when (position) {
                0 -> createStateFragment(-1)
                1 -> createStateFragment(0)
                2 -> createStateFragment(1)
                3 -> createStateFragment(4)
                4 -> createStateFragment(6)
                else -> createStateFragment(9)
            }
            fragments.put(position, fragment)
        }
        return fragment
    }

    override fun getItemId(position: Int): Long {
        // Int.hashCode() is the value itself, so position 3 gives id 3L, which matches the "f3"
        // tags parsed in init.
        return position.hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return 6
    }

}
