package com.daltano.android.b2b2c.module.main.product

import android.view.View
import androidx.lifecycle.Observer
import com.daltano.android.b2b2c.databinding.FragmentTabProductBinding
import com.quanoto.street.deps.service.model.Resource
import com.quanoto.street.deps.service.model.response.DataList
import com.quanoto.street.deps.service.model.response.NewLaunchProduct

/**
 * Feeds a loaded product list into its adapter: [code] 0 the ongoing crowdfunding list, 1 the previous
 * one. A failed load leaves the list as it was. The refresh indicator stops and the empty state shows
 * while both lists are empty.
 */
class TabProductObserver(private val fragment: TabProductFragment, private val code: Int) : Observer<Resource<Any>> {

    override fun onChanged(value: Resource<Any>) {
        if (value.status == Resource.Status.SUCCESS) {
            @Suppress("UNCHECKED_CAST")
            val list = (value.data as? DataList<NewLaunchProduct>)?.list.orEmpty()
            if (code == 0) {
                fragment.crowdfundingAdapter.value.submitList(list)
            } else {
                fragment.previousAdapter.value.submitList(list)
            }
        }
        val binding = fragment._binding as? FragmentTabProductBinding ?: return
        binding.refreshLayout.isRefreshing = false
        val empty = fragment.crowdfundingAdapter.value.itemCount == 0 && fragment.previousAdapter.value.itemCount == 0
        binding.emptyView.root.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
